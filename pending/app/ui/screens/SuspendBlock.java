/*
 * Wraps a plain Function0 as a two-argument suspend lambda that runs the block once and finishes
 * without suspending. invoke builds a fresh copy through create, calls invokeSuspend on it with
 * Unit, and returns Unit. The mode only picks a switch branch, and every branch does the same
 * work.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Suspend lambda with one receiver that runs a block.
public final class SuspendBlock extends SuspendLambda implements Function2 {
    public final int mode;

    public final Function0 block;

    public SuspendBlock(Function0 action, Continuation continuation, int i) {
        // Arity 2 counts the CoroutineScope argument and the continuation that invoke receives.
        super(2, continuation);
        this.mode = i;
        this.block = action;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // create ignores its first argument and copies block and mode into a new instance bound to
        // the given continuation; a mode above 2 or below 0 becomes 3, which runs the same path.
        switch (this.mode) {
            case 0:
                return new SuspendBlock(this.block, continuation, 0);
            case 1:
                return new SuspendBlock(this.block, continuation, 1);
            case 2:
                return new SuspendBlock(this.block, continuation, 2);
            default:
                return new SuspendBlock(this.block, continuation, 3);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope cast checks only the type; the scope is passed to create, which does not keep
        // it. invokeSuspend here always returns Unit, so returning unit directly gives the caller
        // the same value the call would.
        switch (i) {
            case 0:
                SuspendBlock suspendBlock = (SuspendBlock) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                suspendBlock.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendBlock suspendBlock2 = (SuspendBlock) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                suspendBlock2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SuspendBlock suspendBlock3 = (SuspendBlock) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                suspendBlock3.invokeSuspend(unit3);
                return unit3;
            default:
                SuspendBlock suspendBlock4 = (SuspendBlock) create(coroutineScope, continuation);
                Unit unit4 = Unit.INSTANCE;
                suspendBlock4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Function0 block = this.block;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes to ComposeUiUtils.throwOnFailure first, so the block runs
                // only if that call returns normally; no suspending call follows, so the result is
                // always Unit and never COROUTINE_SUSPENDED.
                ComposeUiUtils.throwOnFailure(obj);
                block.invoke();
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                block.invoke();
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                block.invoke();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                block.invoke();
                return unit;
        }
    }
}
