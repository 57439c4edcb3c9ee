/*
 * Coroutine body that writes the result to resultState. create binds the same text and result
 * states to each launch, and invoke runs the body at once without suspending. The Boolean is
 * recomputed from the current text on every run.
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

/**
 * Coroutine body that flags text that is non-blank but shorter than two characters.
 */
public final class ShortInputValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState textState;
    public final MutableState resultState;

    public ShortInputValidator(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.textState = mutableState;
        this.resultState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShortInputValidator(this.textState, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        ((ShortInputValidator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        ResultKt.throwOnFailure(obj);
        int i = MainScreenComponents.flag;
        State state = this.textState;
        // isBlank is checked first, so " " is never flagged; "a" is flagged, while "ab" and " a"
        // are not.
        if (!StringsKt.isBlank((String) state.getValue()) && ((String) state.getValue()).length() < 2) {
            z = true;
        } else {
            z = false;
        }
        // Written on every run, so the flag clears once the text reaches two characters or becomes
        // blank.
        this.resultState.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
