/*
 * Base activity that ties MainActivity to Hilt: it lazily creates one ActivityComponentManager,
 * hands out its generated component and routes default ViewModel creation through Hilt's factory.
 * The constructor registers ActivityInjectionListener, which sets injected once a context appears.
 * onCreate fetches the SavedStateHandleHolder only when the Application is itself a Hilt component
 * manager, and onDestroy clears whichever holder was stored.
 */
package app.ui.compose;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModelProvider;

import com.milador.android.ui.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    public HiltActivityBase() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // The cast means any subclass other than MainActivity fails here with ClassCastException.
        ActivityInjectionListener listener = new ActivityInjectionListener((MainActivity) this);
        // Runs at once when the context is already there, and is kept for later contexts
        addOnContextAvailableListener(listener);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside it stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so ViewModels not provided through Hilt still fall back to
        // it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // An invalid holder is given this activity's default ViewModel creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when onCreate skipped the Hilt branch, in which case there is nothing to clear.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
