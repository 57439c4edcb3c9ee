/*
 * Coroutine body that sets validState to true only when lengthState's text is at least ten
 * characters and numberState's text is a positive number. create binds all three states to each
 * launch, invoke runs the body at once, and the body never suspends. For example "0123456789" with
 * "7" gives true, while "012345678" gives false whatever the number is.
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

public final class LongNumberValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState lengthState;
    public final MutableState numberState;
    public final MutableState validState;

    public LongNumberValidator(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.lengthState = mutableState;
        this.numberState = mutableState2;
        this.validState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LongNumberValidator(this.lengthState, this.numberState, this.validState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        ((LongNumberValidator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        ResultKt.throwOnFailure(obj);
        int i = MainScreenComponents.flag;
        State state = this.lengthState;
        // Counts characters, not digits: "12345 6789", with a space, has ten and passes.
        if (((String) state.getValue()).length() >= 10) {
            State state2 = this.numberState;
            // Checks short-circuit in order, so Double.parseDouble runs only after
            // toDoubleOrNull returned non-null. "0" and "-5" fail, "12.5" passes.
            if (StringsKt.isBlank((String) state2.getValue()) || StringsKt.toDoubleOrNull((String) state2.getValue()) == null || !(Double.parseDouble((String) state2.getValue()) > 0.0d)) {
                z = false;
            } else {
                z = true;
            }
        } else {
            // A short first text decides false without reading numberState at all.
            z = false;
        }
        // Written on every run, replacing any earlier result, so the flag falls back to false as
        // soon as either text stops qualifying.
        this.validState.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
