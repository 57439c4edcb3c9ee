/*
 * Coroutine body that calls holder.action unless holder.handled is already true. create builds a
 * fresh instance bound to the same holder for each launch, and invoke runs its body straight away.
 * The body never suspends and always returns Unit.
 */
package app.ui.compose;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionHolder holder;

    public ConditionalInvoker(ActionHolder actionHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = actionHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalInvoker(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalInvoker conditionalInvoker = (ConditionalInvoker) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        conditionalInvoker.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the holder is read.
        ResultKt.throwOnFailure(obj);
        ActionHolder actionHolder = this.holder;
        // handled is only read here and never set, so every launch made while it stays false calls
        // the action again.
        if (!actionHolder.handled) {
            actionHolder.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
