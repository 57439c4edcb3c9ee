package app.ui.compose

/**
 * Call permission status together with the actions to request it or dismiss the rationale.
 */
data class CallPermissionState(
  val hasPermission: Boolean,
  val showRationale: Boolean,
  val requestPermission: () -> Unit,
  val dismissRationale: () -> Unit
)
