/*
 * Writes each list a flow emits into TestViewModel state and then clears the matching loading
 * flag, so the flag drops only after the new list is stored. Both branches end the same way and
 * return Unit without suspending.
 */
package app.ui.compose;

import com.milador.android.ui.TestViewModel;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import state.FilterState;

/**
 * One collector serves two flows, chosen by kind: 0 handles the transaction list and any other value
 * the loaded item list.
 */
public final class ListCollector implements FlowCollector {
    public final TestViewModel viewModel;
    public final int kind;

    public ListCollector(TestViewModel testViewModel, int i) {
        this.kind = i;
        this.viewModel = testViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                TestViewModel testViewModel = this.viewModel;
                // Each emission is filtered with the filterState value read at that moment.
                testViewModel.filteredTransactions.setValue(TestViewModel.applyFilter(testViewModel, list, testViewModel.filterState.getValue()));
                Boolean bool = Boolean.FALSE;
                FilterState filterState = testViewModel.transactionsLoading;
                // getClass acts as a null check, so a missing FilterState throws before
                // updateState runs.
                filterState.getClass();
                // Runs once per emission, including for an empty list, setting the loading flag to
                // false.
                filterState.updateState(null, bool);
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                TestViewModel testViewModel2 = this.viewModel;
                // Stored as emitted, with no filtering, unlike the transaction branch.
                testViewModel2.loadedItems.setValue(list2);
                Boolean bool2 = Boolean.FALSE;
                FilterState filterState2 = testViewModel2.itemsLoading;
                filterState2.getClass();
                filterState2.updateState(null, bool2);
                return Unit.INSTANCE;
        }
    }
}
