/*
 * Runs as a launched coroutine that never suspends: create binds the text and result states to
 * each launch, invoke runs the body at once, and the body scans the text character by character
 * before writing one Boolean.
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
 * Coroutine body that stores in resultState whether textState holds a non-blank text that is not a
 * run of at least four digits.
 */
public final class PinValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState textState;
    public final MutableState resultState;

    public PinValidator(MutableState textState, MutableState resultState, Continuation continuation) {
        super(2, continuation);
        this.textState = textState;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PinValidator(this.textState, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        ((PinValidator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Starts true so that breaking out on a non-digit leaves the text flagged; only the
        // all-digit and blank paths overwrite it.
        boolean z = true;
        ResultKt.throwOnFailure(obj);
        int i = MainScreenComponents.flag;
        State state = this.textState;
        // Non-blank input is flagged when it has a non-digit or fewer than four digits
        if (!StringsKt.isBlank((String) state.getValue())) {
            CharSequence charSequence = (String) state.getValue();
            int i2 = 0;
            while (true) {
                if (i2 >= charSequence.length()) {
                    // Reached only when every character is a digit: "123" gives true and "1234"
                    // gives false.
                    z = ((String) state.getValue()).length() < 4;
                    break;
                } else if (!Character.isDigit(charSequence.charAt(i2))) {
                    // The first non-digit ends the scan with the flag still true, so "12a4" is
                    // flagged.
                    break;
                } else {
                    i2++;
                }
            }
        } else {
            // Blank or whitespace-only text, such as "  ", is never flagged.
            z = false;
        }
        this.resultState.setValue(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }
}
