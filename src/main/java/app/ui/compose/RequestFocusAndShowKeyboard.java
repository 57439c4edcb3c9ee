package app.ui.compose;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that moves focus to focusRequester and then asks the software keyboard to show.
 */
public final class RequestFocusAndShowKeyboard extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;
    public final SoftwareKeyboardController keyboardController;

    public RequestFocusAndShowKeyboard(FocusRequester focusRequester, SoftwareKeyboardController keyboardController, Continuation continuation) {
        super(2, continuation);
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestFocusAndShowKeyboard(this.focusRequester, this.keyboardController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        // The body runs at once and never suspends, so invoke always returns Unit.
        ((RequestFocusAndShowKeyboard) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Focus is requested before show, so the keyboard is asked for only after the field holds
        // focus.
        focus.FocusRequesterCompat.requestFocus(this.focusRequester);
        SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
        // A null keyboard controller is allowed; then only the focus request happens.
        if (softwareKeyboardController != null) {
            softwareKeyboardController.show();
        }
        return Unit.INSTANCE;
    }
}
