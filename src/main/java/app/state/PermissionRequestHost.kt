package app.state

import androidx.activity.result.ActivityResultLauncher

/**
 * The launcher returned by rememberLauncherForActivityResult; request starts it with one
 * permission name or an array of them.
 */
class PermissionRequestHost(private val launcher: ActivityResultLauncher<*>) {
    @Suppress("UNCHECKED_CAST")
    fun request(input: Any) = (launcher as ActivityResultLauncher<Any>).launch(input)
}
