/*
 * Holds the constant composable lambdas that the screens pass as slot content, such as dialog
 * titles and texts, button labels, list and box placeholders, header titles and icons. They are
 * grouped into four objects, so each lambda is built once and then shared. Some fields are aliases
 * of others: ButtonSlots and SharedComposables reuse ScreenSlots labels, so reading them first
 * initialises ScreenSlots. The receiver type of each lambda (RowScope, BoxScope, LazyItemScope or
 * none) decides which slot it fits.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box

/**
 * A stateless composable body. Pass it as content wrapped in a lambda (`{ block() }`): the
 * compiled invoke does not bridge to the function-type interface.
 */
interface NodeUpdateBlock {
    @Composable
    operator fun invoke()
}

/** Contents of the FAB row and of the dialogs' confirm buttons. */
object ButtonSlots {
    /**
     * Reuses a shared singleton lambda instance instead of creating a new lambda.
     */
    val firstFabContent: @Composable () -> Unit = PayPersonIconLambda.INSTANCE
    /**
     * Wraps the call in a new lambda, so the field holds a function value rather than the
     * composable's result.
     */
    val secondFabContent: @Composable () -> Unit = { TransactionsIconSingleton() }
    val thirdFabContent: @Composable () -> Unit = { ShareIconSingleton() }
    /**
     * Holds the same object as ScreenSlots.sendLabel, so both slots draw the same label.
     */
    val content: @Composable RowScope.() -> Unit = ScreenSlots.sendLabel
    /**
     * The RowScope receiver lets this fill a button's content slot; only the text colour differs
     * from the other labels.
     */
    val deleteContent: @Composable RowScope.() -> Unit = { Text("Delete", color = Color(0xFFFF3B30)) }
}

/** Button labels of the permission dialogs. */
object SharedComposables {
    /**
     * Uses a singleton lambda instance, while the other three labels alias ScreenSlots fields.
     */
    val callDialogFirstButton: @Composable RowScope.() -> Unit = OpenSettingsLambda.INSTANCE
    val callDialogSecondButton: @Composable RowScope.() -> Unit = ScreenSlots.cancelLabel
    val smsDialogFirstButton: @Composable RowScope.() -> Unit = ScreenSlots.allowLabel
    val smsDialogSecondButton: @Composable RowScope.() -> Unit = ScreenSlots.notNowLabel
}

/** Constant slot contents of the screens (titles, labels, icons), shared with MainScreenComposables. */
object ScreenSlots {
    @JvmField val appContent: @Composable () -> Unit = { milaDorApp() }
    @JvmField val updateTitle: @Composable () -> Unit = { Text("Update available") }
    @JvmField val updateText: @Composable () -> Unit = { Text("A new version is available") }
    @JvmField val okLabel: @Composable RowScope.() -> Unit = { Text("OK") }
    /**
     * The LazyItemScope receiver makes this usable as a lazy list item. The spinner is centred in
     * a full-width box padded by 24 dp.
     */
    @JvmField val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    @JvmField val phonePermissionTitle: @Composable () -> Unit = { Text("Phone Permission Required") }
    @JvmField val phonePermissionText: @Composable () -> Unit = { Text("Payments are made by dialling a USSD code, which needs the phone permission. You can grant it in Settings.") }
    @JvmField val cancelLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val smsPermissionTitle: @Composable () -> Unit = { Text("SMS Permission Required") }
    @JvmField val smsPermissionText: @Composable () -> Unit = { Text("SMS access lets the app record your MoMo transactions automatically.") }
    @JvmField val allowLabel: @Composable RowScope.() -> Unit = { Text("Allow") }
    @JvmField val notNowLabel: @Composable RowScope.() -> Unit = { Text("Not now") }
    @JvmField val deleteTitle: @Composable () -> Unit = { Text("Delete transaction?") }
    @JvmField val deleteText: @Composable () -> Unit = { Text("It is removed from this phone's history.") }
    /**
     * Passes its RowScope receiver on, so SendButtonLabel can use row-only modifiers.
     */
    @JvmField val sendLabel: @Composable RowScope.() -> Unit = { SendButtonLabel(this) }
    /**
     * The BoxScope receiver fits Box content slots, such as a centred loading or empty state.
     */
    @JvmField val loadingIndicator: @Composable BoxScope.() -> Unit = { CircularProgressIndicator() }
    @JvmField val emptyTransactionsText: @Composable BoxScope.() -> Unit = { Text("No transactions yet", color = Color(0xFF8E8E93)) }
}

/** More slot contents: headers of the transactions screens and the dialogs' icons. */
object MoreScreenSlots {
    /**
     * Modifier.weight(1f) is only available in RowScope, hence the receiver. The title takes the
     * row's leftover width and pushes any later items to the end.
     */
    @JvmField val transactionsHeaderTitle: @Composable RowScope.() -> Unit = {
        Text("Transactions", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
    }
    /**
     * Weighted like the header title, so the banner text wraps within the space left by the row's
     * other items.
     */
    @JvmField val smsBannerText: @Composable RowScope.() -> Unit = {
        Text("Allow SMS access to record MoMo transactions automatically.", color = Color(0xFF1C1C1E), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
    }
    @JvmField val incomeVsExpensesTitle: @Composable () -> Unit = { Text("Income vs Expenses", color = Color.White, fontWeight = FontWeight.SemiBold) }
    @JvmField val summaryTitle: @Composable () -> Unit = { Text("Summary", color = Color.White, fontWeight = FontWeight.SemiBold) }
    @JvmField val selectContactTitle: @Composable RowScope.() -> Unit = {
        Text("Select Contact", color = Color.White, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
    }
    /**
     * The white spinner shows up on dark headers, where the default colour would not.
     */
    @JvmField val whiteLoadingIndicator: @Composable BoxScope.() -> Unit = { CircularProgressIndicator(color = Color.White) }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services do not
     * announce it. The same applies to the other icons.
     */
    @JvmField val phoneIcon: @Composable () -> Unit = { Icon(Icons.Default.Phone, contentDescription = null) }
    @JvmField val emailIcon: @Composable () -> Unit = { Icon(Icons.Default.Email, contentDescription = null) }
    @JvmField val infoIcon: @Composable () -> Unit = { Icon(Icons.Default.Info, contentDescription = null) }
    @JvmField val laterLabel: @Composable RowScope.() -> Unit = { Text("Later") }
    @JvmField val deleteIcon: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = null) }
}
