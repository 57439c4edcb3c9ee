package app.ui.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import app.state.PermissionRequestHost
import com.milador.android.data.model.Transaction
import com.milador.android.data.model.TransactionType
import com.milador.android.ui.TestViewModel
import java.text.NumberFormat
import java.util.Locale

/** Which transactions the list shows. */
enum class TransactionFilter { ALL, INCOME, EXPENSE }

/** The two tabs of the transactions dialog. */
enum class TransactionTab { LIST, SUMMARY }

/**
 * SMS permission state of the transactions dialog: [handled] is true once RECEIVE_SMS and READ_SMS
 * are granted, [action] asks for them and [secondaryAction] hides the rationale dialog.
 */
class ActionHolder(
    @JvmField val handled: Boolean,
    @JvmField val action: () -> Unit,
    val secondaryAction: () -> Unit
) {
    fun preAction() = secondaryAction()
    fun primaryAction() = action()
}

private val smsPermissions = arrayOf("android.permission.RECEIVE_SMS", "android.permission.READ_SMS")

/** Body of [MainScreenComponents.transactionsDialog]: asks for SMS access on open, then shows the sheet. */
@Composable
fun TransactionsSheet(viewModel: TestViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val granted = remember {
        mutableStateOf(smsPermissions.all { ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED })
    }
    val rationale = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultHandler(IgnoreBooleanAction.IGNORE_BOOLEAN, granted, rationale, 2)
    )
    val hideRationale = StateSetterLambda(rationale, 16)
    val holder = ActionHolder(granted.value, PermissionRequester(PermissionRequestHost(launcher), 2), hideRationale)
    LaunchedEffect(Unit) { ConditionalInvoker(holder, null).invoke(this, null) }
    val tab = remember { mutableStateOf(TransactionTab.LIST) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        TransactionsDialogContent(
            holder, tab, viewModel.filterState.collectAsState(), viewModel,
            viewModel.transactionsLoading.collectAsState(), viewModel.filteredTransactions.collectAsState(), onDismiss
        )
        PermissionDialogWrapper(rationale.value, hideRationale, ButtonClickAction(holder, 0), 1)()
    }
}

/** Header with the tab icons, the SMS prompt, then the list (with filter) or the summary. */
@Composable
fun ColumnScope.TransactionsCardContent(
    holder: ActionHolder,
    tab: MutableState<TransactionTab>,
    filter: State<TransactionFilter>,
    loading: State<Boolean>,
    txList: State<List<Any>>,
    viewModel: TestViewModel,
    onDismiss: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color(0xFF1C1C1E)).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MoreScreenSlots.transactionsHeaderTitle(this)
        IconButton(onClick = StateSetterLambda(tab, 14)) { ListViewIcon(tab) }
        IconButton(onClick = StateSetterLambda(tab, 15)) { SummaryViewIcon(tab) }
        IconButton(onClick = onDismiss) { CloseIconContent() }
    }
    if (!holder.handled) {
        Card(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp), colors = CardDefaults.cardColors(containerColor = Color.White)) {
            Row(modifier = Modifier.padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                MoreScreenSlots.smsBannerText(this)
                TextButton(onClick = ButtonClickAction(holder, 0), content = ScreenSlots.allowLabel)
            }
        }
    }
    val items = txList.value
    if (tab.value == TransactionTab.SUMMARY) {
        ScreenWrapper(1, items)()
        return
    }
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TransactionFilter.entries.forEach { f ->
            FilterChip(
                selected = filter.value == f,
                onClick = ClickHandler(2, viewModel, f),
                label = { Text(f.name.lowercase().replaceFirstChar { it.uppercase() }) }
            )
        }
    }
    when {
        loading.value -> Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center, content = ScreenSlots.loadingIndicator)
        items.isEmpty() -> Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center, content = ScreenSlots.emptyTransactionsText)
        else -> LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            @Suppress("UNCHECKED_CAST")
            items(count = items.size, key = ItemKeyLookup(items, 4) as (Int) -> Any) { LazyItemsContent(1, items, viewModel)(this, it) }
        }
    }
}

/** Body of [MainScreenComponents.transactionCard]: a tap asks before [onClick] deletes the row. */
@Composable
fun TransactionRow(transaction: Transaction, onClick: ClickHandler, modifier: Modifier) {
    val isIncome = transaction.type == TransactionType.INCOME
    val color = if (isIncome) MainScreenComponents.incomeColor else MainScreenComponents.expenseColor
    val confirmDelete = remember { mutableStateOf(false) }
    Card(
        onClick = StateSetterLambda(confirmDelete, 1),
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        TransactionCardContent(
            if (isIncome) "+" else "-", transaction, color, color.copy(alpha = 0.12f), isIncome,
            if (isIncome) Icons.Default.ArrowDownward else Icons.Default.ArrowUpward, color
        ).invoke(this)
    }
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = StateSetterLambda(confirmDelete, 0),
            confirmButton = { TransactionCardButtonLambda(onClick, confirmDelete)() },
            dismissButton = { TextButton(onClick = StateSetterLambda(confirmDelete, 0), content = ScreenSlots.cancelLabel) },
            icon = MoreScreenSlots.deleteIcon,
            title = ScreenSlots.deleteTitle,
            text = ScreenSlots.deleteText
        )
    }
}

/** Summary tab: income and expense totals, the daily chart and the summary card. */
@Composable
fun transactionSummaryView(transactions: List<Transaction>) {
    val income = transactions.filter { it.type == TransactionType.INCOME }.sumOf { it.amount }
    val expense = transactions.filter { it.type == TransactionType.EXPENSE }.sumOf { it.amount }
    val format = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }
    // One chart point per day, oldest first: (income, expense) of that day.
    val entries = transactions.groupBy { it.timestamp.toLocalDate() }.toSortedMap().values.mapTo(ArrayList()) { day ->
        Pair(day.filter { it.type == TransactionType.INCOME }.sumOf { it.amount }, day.filter { it.type == TransactionType.EXPENSE }.sumOf { it.amount })
    }
    val max = entries.maxOfOrNull { maxOf(it.first, it.second) } ?: 0.0
    val expanded = remember { mutableStateOf(false) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = TransactionSummaryItems(format, income, expense, expanded, entries, max, transactions)
    )
}

/** Chart card body: title and legend (a tap makes the chart taller), then the chart. */
@Composable
fun ColumnScope.SummaryCardContent(expanded: MutableState<Boolean>, items: List<Pair<Double, Double>>, total: Double) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }.padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MoreScreenSlots.incomeVsExpensesTitle()
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            LegendDot("In", MainScreenComponents.incomeColor)
            LegendDot("Out", MainScreenComponents.expenseColor)
        }
    }
    Canvas(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp).height(if (expanded.value) 240.dp else 160.dp),
        onDraw = TransactionChartDrawer(items, total)
    )
}

@Composable
private fun LegendDot(label: String, color: Color) {
    Box(Modifier.size(8.dp).background(color, CircleShape))
    Spacer(Modifier.width(4.dp))
    Text(label, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
}

/** Income total card body. */
@Composable
fun ColumnScope.TransactionInCard(format: NumberFormat, amount: Double) =
    TotalCardBody("Income", Icons.Default.ArrowDownward, MainScreenComponents.incomeColor, format, amount)

/** Expense total card body. */
@Composable
fun ColumnScope.TransactionOutCard(format: NumberFormat, amount: Double) =
    TotalCardBody("Expenses", Icons.Default.ArrowUpward, MainScreenComponents.expenseColor, format, amount)

@Composable
private fun TotalCardBody(label: String, icon: ImageVector, color: Color, format: NumberFormat, amount: Double) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(6.dp))
            Text(label, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodyMedium)
        }
        Text("RWF ${format.format(amount)}", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    }
}

/** Summary card body: number of transactions and the total of each category, largest first. */
class TransactionSummaryContent(private val items: List<Transaction>) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        val format = NumberFormat.getNumberInstance(Locale.US).apply { maximumFractionDigits = 0 }
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            MoreScreenSlots.summaryTitle()
            Text("${items.size} transactions", color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
            items.groupBy { it.category }.mapValues { (_, list) -> list.sumOf { it.amount } }.entries.sortedByDescending { it.value }.forEach { (category, sum) ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(category.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }, color = Color.White.copy(alpha = 0.7f))
                    Text("RWF ${format.format(sum)}", color = Color.White)
                }
            }
        }
    }
}
