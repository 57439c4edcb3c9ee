package ussd

/** Outcome of dialling a USSD payment. */
sealed interface UssdResult

/** The check or the call failed; the message is shown to the user. */
class UssdError(val message: String) : UssdResult

/** CALL_PHONE is not granted, so the permission has to be asked for. */
object UssdPermissionRequired : UssdResult

/** The call was started. */
object UssdSuccess : UssdResult
