// Stands in for activity-compose's ActivityResultLauncherHolder (LauncherHolder) and its onDispose result (LauncherDisposer).
package app.state

import activityresult.ResultRegistration
import androidx.compose.runtime.DisposableEffectResult

class LauncherHolder {
    var registration: ResultRegistration? = null

    fun unregister() {
        registration?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}

class LauncherDisposer(val holder: LauncherHolder, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        holder.unregister()
    }
}
