/*
 * Suspend lambda that adds one to a shared integer state each time it runs, but only when
 * owner.h.b() returns true. create copies the owner and counter into a fresh instance, and invoke
 * runs that copy's body straight away and returns Unit. The two kinds behave the same way.
 */
package app.ui.screens;

import i0.y0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import s.t_2;
import w.d_2;

public final class IncrementCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final t_2 owner;
    public final y0_2 counter;

    public IncrementCoroutine(t_2 owner, y0_2 counter, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.owner = owner;
        this.counter = counter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any kind other than 0 becomes kind 1 in the copy, so a kind of 5 is normalised to 1. The
        // behaviour is identical either way.
        switch (kind) {
            case 0: {
                y0_2 counter = this.counter;
                return new IncrementCoroutine(this.owner, counter, completion, 0);
            }
            default: {
                y0_2 counter = this.counter;
                return new IncrementCoroutine(this.owner, counter, completion, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int selector = this.kind;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o2;
        switch(selector) {
            case 0:
                // Each call works on a new instance from create rather than on this one. The body
                // has no suspension point, so the result of invokeSuspend is dropped and Unit is
                // returned directly.
                IncrementCoroutine coroutine = (IncrementCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                coroutine = (IncrementCoroutine) this.create(scope, continuation);
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int selector = this.kind;
        Unit result = Unit.INSTANCE;
        y0_2 counter = this.counter;
        t_2 owner = this.owner;
        switch (selector) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(o);
                // Count up once per run while the owner's condition holds
                if (owner.h.b()) {
                    d_2 spacing = AssistantScreens.spacing24;
                    // Reads the current value as a Number and writes back its int plus one, so 3
                    // becomes 4. At Integer.MAX_VALUE the int addition wraps to Integer.MIN_VALUE.
                    counter.setValue(Integer.valueOf(((Number) counter.getValue()).intValue() + 1));
                }
                return result;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(o);
                if (owner.h.b()) {
                    d_2 spacing = AssistantScreens.spacing24;
                    counter.setValue(Integer.valueOf(((Number) counter.getValue()).intValue() + 1));
                }
                return result;
            }
        }
    }

}
