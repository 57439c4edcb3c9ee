/*
 * Groups the contacts permission flags with the requestPermission and dismissRationale values
 * passed alongside them.
 */
package app.ui.compose

data class ContactsPermissionState(
    val hasPermission: Boolean,
    val showRationale: Boolean,
    val requestPermission: PermissionRequester,
    val dismissRationale: StateSetterLambda
)
