/*
 * Coroutine body that stores in resultState whether the text in amountState is a positive number.
 * create copies both states into a fresh instance for each launch, and invoke runs that instance's
 * invokeSuspend at once. The body never suspends, so the Boolean is written before invoke returns
 * and always reflects the text as it is at that moment.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class AmountValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState amountState;
    public final MutableState resultState;

    public AmountValidator(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.amountState = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AmountValidator(this.amountState, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        ((AmountValidator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        // Rethrows when the coroutine was resumed with a failure result instead of computing a
        // value.
        ResultKt.throwOnFailure(obj);
        int i = MainScreenComponents.flag;
        State state = this.amountState;
        // Checks short-circuit in order, so Double.parseDouble runs only after toDoubleOrNull
        // returned non-null. "", "abc" and "0" give false; "0.01" gives true.
        if (!StringsKt.isBlank((String) state.getValue()) && StringsKt.toDoubleOrNull((String) state.getValue()) != null && Double.parseDouble((String) state.getValue()) > 0.0d) {
            z = true;
        } else {
            z = false;
        }
        // Written on every run, so text that turns invalid, such as a change from "5" to "abc",
        // clears an earlier true.
        this.resultState.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
