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
    val firstFabContent: @Composable () -> Unit = PayPersonIconLambda.INSTANCE
    val secondFabContent: @Composable () -> Unit = { TransactionsIconSingleton() }
    val thirdFabContent: @Composable () -> Unit = { ShareIconSingleton() }
    val content: @Composable RowScope.() -> Unit = b_2.t
    val deleteContent: @Composable RowScope.() -> Unit = { Text("Delete", color = Color(0xFFFF3B30)) }
}

/** Button labels of the permission dialogs. */
object SharedComposables {
    val callDialogFirstButton: @Composable RowScope.() -> Unit = OpenSettingsLambda.INSTANCE
    val callDialogSecondButton: @Composable RowScope.() -> Unit = b_2.m
    val smsDialogFirstButton: @Composable RowScope.() -> Unit = b_2.p
    val smsDialogSecondButton: @Composable RowScope.() -> Unit = b_2.q
}

/** Constant slot contents of the screens (titles, labels, icons), shared with MainScreenComposables. */
object b_2 {
    @JvmField val f: @Composable () -> Unit = { milaDorApp() }
    @JvmField val g: @Composable () -> Unit = { Text("Update available") }
    @JvmField val h: @Composable () -> Unit = { Text("A new version is available") }
    @JvmField val i: @Composable RowScope.() -> Unit = { Text("OK") }
    @JvmField val j: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    @JvmField val k: @Composable () -> Unit = { Text("Phone Permission Required") }
    @JvmField val l: @Composable () -> Unit = { Text("Payments are made by dialling a USSD code, which needs the phone permission. You can grant it in Settings.") }
    @JvmField val m: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField val n: @Composable () -> Unit = { Text("SMS Permission Required") }
    @JvmField val o: @Composable () -> Unit = { Text("SMS access lets the app record your MoMo transactions automatically.") }
    @JvmField val p: @Composable RowScope.() -> Unit = { Text("Allow") }
    @JvmField val q: @Composable RowScope.() -> Unit = { Text("Not now") }
    @JvmField val r: @Composable () -> Unit = { Text("Delete transaction?") }
    @JvmField val s: @Composable () -> Unit = { Text("It is removed from this phone's history.") }
    @JvmField val t: @Composable RowScope.() -> Unit = { SendButtonLabel(this) }
    @JvmField val u: @Composable BoxScope.() -> Unit = { CircularProgressIndicator() }
    @JvmField val v: @Composable BoxScope.() -> Unit = { Text("No transactions yet", color = Color(0xFF8E8E93)) }
}

/** More slot contents: headers of the transactions screens and the dialogs' icons. */
object d_2 {
    @JvmField val f: @Composable RowScope.() -> Unit = {
        Text("Transactions", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
    }
    @JvmField val g: @Composable RowScope.() -> Unit = {
        Text("Allow SMS access to record MoMo transactions automatically.", color = Color(0xFF1C1C1E), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
    }
    @JvmField val h: @Composable () -> Unit = { Text("Income vs Expenses", color = Color.White, fontWeight = FontWeight.SemiBold) }
    @JvmField val i: @Composable () -> Unit = { Text("Summary", color = Color.White, fontWeight = FontWeight.SemiBold) }
    @JvmField val j: @Composable RowScope.() -> Unit = {
        Text("Select Contact", color = Color.White, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
    }
    @JvmField val k: @Composable BoxScope.() -> Unit = { CircularProgressIndicator(color = Color.White) }
    @JvmField val l: @Composable () -> Unit = { Icon(Icons.Default.Phone, contentDescription = null) }
    @JvmField val m: @Composable () -> Unit = { Icon(Icons.Default.Email, contentDescription = null) }
    @JvmField val n: @Composable () -> Unit = { Icon(Icons.Default.Info, contentDescription = null) }
    @JvmField val o: @Composable RowScope.() -> Unit = { Text("Later") }
    @JvmField val p: @Composable () -> Unit = { Icon(Icons.Default.Delete, contentDescription = null) }
}
