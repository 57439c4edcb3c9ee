// Stands in for activity-compose's ActivityResultLauncherHolder (SendAction) and its onDispose result (ValueDisposer).
package app.state

import activityresult.ResultRegistration
import androidx.compose.runtime.DisposableEffectResult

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
