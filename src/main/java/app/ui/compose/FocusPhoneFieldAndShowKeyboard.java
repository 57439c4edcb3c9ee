/*
 * Coroutine body that moves focus to the field behind focusRequester and then asks the software
 * keyboard to show. create binds the same requester and controller to each new launch, and invoke
 * runs the body at once. It never suspends, so both steps finish within the invoke call.
 */
package app.ui.compose;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FocusPhoneFieldAndShowKeyboard extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;
    public final SoftwareKeyboardController keyboardController;

    public FocusPhoneFieldAndShowKeyboard(FocusRequester focusRequester, SoftwareKeyboardController keyboardController, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FocusPhoneFieldAndShowKeyboard(this.focusRequester, this.keyboardController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        ((FocusPhoneFieldAndShowKeyboard) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Focus is requested first, so when show runs the target field already holds the focus.
        focus.FocusRequesterCompat.requestFocus(this.focusRequester);
        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // A null controller is accepted; then only focus moves and no keyboard request is made, as
        // happens when the composition provides no keyboard controller.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.show();
        }
        return Unit.INSTANCE;
    }
}
