// Stands in for activity-compose's BackHandler in compiled form (BackHandlerKt.BackHandler), which Kotlin cannot call.
package backhandler;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackHandlerCompat {
    public static void backHandler(boolean enabled, Function0<Unit> onBack, Composer composer, int changed) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }
}
