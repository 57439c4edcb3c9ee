/*
 * Listener that HiltActivityBase registers in its constructor: the first time a context becomes
 * available it sets the activity's injected flag and fetches the activity's generated component,
 * cast to MainActivityEntryPoint, so later contexts leave everything untouched.
 */
package app.ui.compose;

import com.milador.android.ui.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityInjectionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase hiltActivityBase = this.activity;
        // The flag makes this run once per activity; getClass only forces the cast, which throws
        // ClassCastException if the component lacks MainActivityEntryPoint.
        if (!hiltActivityBase.injected) {
            hiltActivityBase.injected = true;
            ((MainActivityEntryPoint) hiltActivityBase.generatedComponent()).getClass();
            UnsafeCasts.unsafeCast(hiltActivityBase);
        }
    }
}
