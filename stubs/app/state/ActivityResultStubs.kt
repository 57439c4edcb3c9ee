// Stands in for activity-compose's ActivityResultLauncherHolder (SendAction), its onDispose result (ValueDisposer) and OnBackPressedCallback (EnabledCallback).
package app.state

import activityresult.ResultRegistration
import androidx.compose.runtime.DisposableEffectResult

typealias EnabledCallback = androidx.activity.OnBackPressedCallback

class SendAction {
    var registration: ResultRegistration? = null

    fun unregister() {
        registration?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}

class ValueDisposer(val holder: SendAction, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        holder.unregister()
    }
}
