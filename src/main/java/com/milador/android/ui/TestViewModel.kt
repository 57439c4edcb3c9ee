/*
 * Holds the main screen's state in public flows and starts the routines that fill them: the
 * analytics load, the code search and state collection. Each routine is handed the view model
 * itself, which is how it reaches the repositories and writes results such as loadedItems. All
 * work runs in viewModelScope, so it ends when the view model is cleared.
 */
package com.milador.android.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.LoadAnalyticsCoroutine
import app.ui.compose.SaveMomoCodeCoroutine
import app.ui.compose.SearchCodesRoutine
import app.ui.compose.StateCollectionRoutine
import app.ui.compose.TransactionFilter
import app.ui.compose.UssdPhoneTransferRoutine
import com.milador.android.data.model.Contact
import com.milador.android.data.model.MerchantDisplay
import com.milador.android.data.model.Transaction
import com.milador.android.data.model.TransactionType
import com.milador.android.data.repository.AnalyticsRepository
import com.milador.android.data.repository.MomoCodeRepository
import com.milador.android.data.repository.TransactionRepository
import com.milador.android.domain.ContactProvider
import com.milador.android.domain.PaymentHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.FilterState

/**
 * Main screen state: merchant search and recent codes, transactions with their filter, phone
 * contacts and the update flag; payments are dialled by the USSD routines.
 */
class TestViewModel(
    @JvmField val momoCodeRepository: MomoCodeRepository,
    @JvmField val transactionRepository: TransactionRepository,
    @JvmField val analyticsRepository: AnalyticsRepository,
    val paymentHandler: PaymentHandler,
    val contactProvider: ContactProvider
) : ViewModel() {
    /** True when the analytics server reports a newer version. */
    @JvmField val updateState = MutableStateFlow(false)

    /** Contacts loading flag. */
    @JvmField val loadingState = MutableStateFlow(false)
    @JvmField val contacts = MutableStateFlow<List<Contact>>(emptyList())

    /** Transaction filter. */
    @JvmField val filterState = MutableStateFlow(TransactionFilter.ALL)

    /** Filtered transactions and their loading flag. */
    @JvmField val filteredTransactions = MutableStateFlow<List<Transaction>>(emptyList())
    /**
     * Starts true so the list shows as loading until the first result arrives.
     */
    @JvmField val transactionsLoading = FilterState(true)

    /** Search results, or the recent codes for a blank query, and their loading flag. */
    @JvmField val loadedItems = MutableStateFlow<List<MerchantDisplay>>(emptyList())
    @JvmField val itemsLoading = FilterState(true)

    /**
     * Kept so a new search can cancel the one still running.
     */
    private var searchJob: Job? = null

    init {
        viewModelScope.launch { LoadAnalyticsCoroutine(this@TestViewModel) }
        // A blank query, so the screen opens on recent codes.
        searchCodes("")
        viewModelScope.launch { StateCollectionRoutine(this@TestViewModel)() }
    }

    /** Replaces the running search with one for [query]. */
    fun searchCodes(query: String) {
        // Cancel first: typing "ki" then "kivu" leaves only the "kivu" search running to fill
        // loadedItems.
        searchJob?.cancel()
        searchJob = viewModelScope.launch { SearchCodesRoutine(this@TestViewModel, query)() }
    }

    fun sendToPhoneNumber(context: Context, phone: String, name: String, amount: String, onPermissionRequired: () -> Unit) {
        // The routine takes amount before name, the reverse of this method's parameters.
        viewModelScope.launch { UssdPhoneTransferRoutine(this@TestViewModel, context, phone, amount, name, onPermissionRequired)() }
    }

    /**
     * Another name for sendToPhoneNumber with identical arguments.
     */
    fun sendPayment(context: Context, phone: String, name: String, amount: String, onPermissionRequired: () -> Unit) =
        sendToPhoneNumber(context, phone, name, amount, onPermissionRequired)

    /** Stores a paid person as a recent entry. */
    fun saveRecipient(code: String, name: String, details: String) {
        viewModelScope.launch { SaveMomoCodeCoroutine(this@TestViewModel, code, name, details) }
    }

    /**
     * Runs on the caller's thread and returns the list directly; it sets neither contacts nor
     * loadingState.
     */
    fun LoadContacts(context: Context): List<Contact> = contactProvider.loadContacts(context)

    companion object {
        @JvmStatic
        fun applyFilter(vm: TestViewModel, list: List<*>, filter: TransactionFilter?): List<Transaction> {
            val transactions = list.filterIsInstance<Transaction>()
            return when (filter) {
                TransactionFilter.INCOME -> transactions.filter { it.type == TransactionType.INCOME }
                TransactionFilter.EXPENSE -> transactions.filter { it.type == TransactionType.EXPENSE }
                else -> transactions
            }
        }
    }
}
