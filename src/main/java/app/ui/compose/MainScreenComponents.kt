package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.milador.android.data.model.Contact
import com.milador.android.data.model.MerchantDisplay
import com.milador.android.ui.TestViewModel

/**
 * Shared colours and the cards and dialogs of the main screen.
 */
object MainScreenComponents {
    /** Read by the validators' class init; the value carries no meaning. */
    @JvmField val flag: Int = 0

    /** Accent for buttons and FAB icons. */
    val surfaceTint = Color(0xFF0A84FF)
    /** Dark card background of the transactions screens. */
    val accentColor = Color(0xFF2C2C2E)
    val incomeColor = Color(0xFF34C759)
    val expenseColor = Color(0xFFFF3B30)

    private val avatarColors = listOf(
        Color(0xFF0A84FF), Color(0xFF34C759), Color(0xFFFF9500), Color(0xFFAF52DE),
        Color(0xFFFF2D55), Color(0xFF5AC8FA), Color(0xFFFFCC00), Color(0xFF5856D6)
    )

    /** Avatar colour picked from the initial, so equal initials share a colour. */
    fun avatarColor(initial: String): Color = avatarColors[Math.floorMod(initial.hashCode(), avatarColors.size)]

    /** The "Add "X" as new code" card shown when a search finds nothing. */
    @Composable
    fun addNewCodeCard(name: String, onClick: () -> Unit) {
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) { AddNewCodeCardContent(name).invoke(this) }
    }

    /** Dialog to add a user merchant code; code and name are checked while typing. */
    @Composable
    fun addNewCodeDialog(onDismiss: () -> Unit, onAddCode: MerchantListItemHandler) {
        Dialog(onDismissRequest = onDismiss, properties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false)) {
            val code = remember { mutableStateOf("") }
            val codeError = remember { mutableStateOf(false) }
            val name = remember { mutableStateOf("") }
            val nameError = remember { mutableStateOf(false) }
            val note = remember { mutableStateOf("") }
            LaunchedEffect(code.value) { PinValidator(code, codeError, null).invoke(this, null) }
            LaunchedEffect(name.value) { ShortInputValidator(name, nameError, null).invoke(this, null) }
            val enabled = code.value.isNotBlank() && name.value.isNotBlank() && !codeError.value && !nameError.value
            AddNewCodeDialogContent(code, codeError, name, nameError, note, onDismiss, onAddCode, enabled)
        }
    }

    /** A merchant or recent entry; a tap opens the amount dialog. */
    @Composable
    fun merchantCard(merchant: MerchantDisplay, viewModel: TestViewModel, modifier: Modifier = Modifier) {
        val context = LocalContext.current
        val showPayment = remember { mutableStateOf(false) }
        val callPermission = rememberCallPermissionState()
        Card(
            onClick = StateSetterLambda(showPayment, 1),
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) { MerchantCardContent(merchant, merchant.isRecent) }
        if (showPayment.value) {
            // A recent entry whose code is a phone number is a person paid before.
            val directCall = merchant.isRecent && Contact.isValidRwandanNumber(merchant.code)
            paymentDialog(merchant.name, merchant.code, StateSetterLambda(showPayment, 0),
                AmountInputHandler(directCall, viewModel, context, merchant, callPermission, showPayment))
        }
    }

    /** Compiled-form entry for ComposableCallAdapter. */
    @JvmName("addNewCodeCardBridge")
    fun addNewCodeCard(name: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        callCompiled(composer, changed) { addNewCodeCard(name, onClick) }
    }

    /** Compiled-form entry for ComposableCallAdapter. */
    @JvmName("addNewCodeDialogBridge")
    fun addNewCodeDialog(onDismiss: () -> Unit, onAddCode: MerchantListItemHandler, composer: Composer, changed: Int) {
        callCompiled(composer, changed) { addNewCodeDialog(onDismiss, onAddCode) }
    }

    /** Compiled-form entry for ComposableCallAdapter. */
    @JvmName("contactPickerItemBridge")
    fun contactPickerItem(contact: Contact, onClick: () -> Unit, composer: Composer, changed: Int) {
        callCompiled(composer, changed) { contactPickerItem(contact, onClick) }
    }

    /** Runs a composable lambda with an explicit composer; at runtime it is a (Composer, Int) function. */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    private fun callCompiled(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Pay a person: a phone number, typed or picked from contacts, and an amount; Send stays
     * disabled until the number has ten characters and the amount is above zero.
     */
    @Composable
    fun payPersonDialog(viewModel: TestViewModel, onDismiss: () -> Unit) {
        val context = LocalContext.current
        val contactsPermission = rememberContactsPermissionState()
        val callPermission = rememberCallPermissionState()
        Dialog(onDismissRequest = onDismiss, properties = androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false)) {
            val phone = remember { mutableStateOf("") }
            val showContacts = remember { mutableStateOf(false) }
            val amount = remember { mutableStateOf("") }
            val valid = remember { mutableStateOf(false) }
            val contactName = remember { mutableStateOf("") }
            val focusRequester = remember { androidx.compose.ui.focus.FocusRequester() }
            val keyboard = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
            PayPersonDialogContent(onDismiss, focusRequester, phone, contactsPermission, viewModel, context, showContacts, amount, valid, contactName, callPermission)()
            LaunchedEffect(Unit) { FocusPhoneFieldAndShowKeyboard(focusRequester, keyboard, null).invoke(this, null) }
            LaunchedEffect(phone.value, amount.value) { LongNumberValidator(phone, amount, valid, null).invoke(this, null) }
            if (showContacts.value) {
                contactPicker(viewModel, onPick = { contact: Contact ->
                    phone.value = contact.phoneNumber
                    contactName.value = contact.name
                    showContacts.value = false
                }, onClose = StateSetterLambda(showContacts, 0))
            }
        }
    }

    /** One row of the contacts picker; a tap picks the contact. */
    @Composable
    fun contactPickerItem(contact: Contact, onClick: () -> Unit) {
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent)
        ) { ContactPickerItemContent(contact) }
    }

    /** The transactions sheet (list and summary tabs); asks for SMS access while it is missing. */
    @Composable
    fun transactionsDialog(viewModel: TestViewModel, onDismiss: () -> Unit) = TransactionsSheet(viewModel, onDismiss)

    /** One stored transaction; a tap asks to delete it through [onClick]. */
    @Composable
    fun transactionCard(transaction: com.milador.android.data.model.Transaction, onClick: ClickHandler, modifier: Modifier = Modifier) =
        TransactionRow(transaction, onClick, modifier)
}

/** Second name of [MainScreenComponents] used by the icon singletons. */
typealias SummaryColors = MainScreenComponents
