/*
 * Starts a permission request on the host. Kind 0 asks to place calls, 1 to read contacts, and any
 * other kind asks for both SMS permissions together.
 */
package app.ui.compose

import app.state.PermissionRequestHost

class PermissionRequester(private val host: PermissionRequestHost, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> host.request("android.permission.CALL_PHONE")
            1 -> host.request("android.permission.READ_CONTACTS")
            else -> host.request(arrayOf("android.permission.RECEIVE_SMS", "android.permission.READ_SMS"))
        }
    }
}
