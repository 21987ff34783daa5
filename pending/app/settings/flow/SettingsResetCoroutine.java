/*
 * Eight small suspend bodies share this class, chosen by mode. Modes 0 to 4 take a SettingsStore:
 * 0 resets it and clears its values map, and 1 to 4 each set one flag key to true. Modes 5 to 7
 * act as predicates on a single value and return a Boolean: 5 tests for the ShutDown lifecycle
 * state, 6 for anything that is not a DismissAction and 7 for any phase other than START. invoke
 * casts its first argument to the type its mode expects, makes a fresh copy through create and
 * runs it with Unit.
 */
package app.settings.flow;

import app.http.SettingsStore;

import app.ui.screens.ComposeUiUtils;

import runtime.AppLifecycleState;

import actions.Action;
import actions.DismissAction;

import kotlin.Unit;

import flow.PhaseState;

import kotlin.coroutines.Continuation;

import functions.SuspendFunction2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda2;

public final class SettingsResetCoroutine extends SuspendLambda2 implements SuspendFunction2 {

    /**
     * Holds the argument captured by create: a SettingsStore for modes 0 to 4, and an
     * AppLifecycleState, Action or PhaseState for modes 5, 6 and 7.
     */
    public Object settings;
    public final int mode;

    /**
     * create always passes arity 2; the value given here goes straight to the parent.
     */
    public SettingsResetCoroutine(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every branch builds the same kind of copy with its own mode. A mode above 7, or a
        // negative one, becomes 7 in the copy, so the copy's mode can differ from the original's.
        switch (mode) {
            case 0:
                SettingsResetCoroutine settingsResetCoroutine = new SettingsResetCoroutine(2, continuation, 0);
                settingsResetCoroutine.settings = obj;
                return settingsResetCoroutine;
            case 1:
                SettingsResetCoroutine settingsResetCoroutine2 = new SettingsResetCoroutine(2, continuation, 1);
                settingsResetCoroutine2.settings = obj;
                return settingsResetCoroutine2;
            case 2:
                SettingsResetCoroutine settingsResetCoroutine3 = new SettingsResetCoroutine(2, continuation, 2);
                settingsResetCoroutine3.settings = obj;
                return settingsResetCoroutine3;
            case 3:
                SettingsResetCoroutine settingsResetCoroutine4 = new SettingsResetCoroutine(2, continuation, 3);
                settingsResetCoroutine4.settings = obj;
                return settingsResetCoroutine4;
            case 4:
                SettingsResetCoroutine settingsResetCoroutine5 = new SettingsResetCoroutine(2, continuation, 4);
                settingsResetCoroutine5.settings = obj;
                return settingsResetCoroutine5;
            case 5:
                SettingsResetCoroutine settingsResetCoroutine6 = new SettingsResetCoroutine(2, continuation, 5);
                settingsResetCoroutine6.settings = obj;
                return settingsResetCoroutine6;
            case 6:
                SettingsResetCoroutine settingsResetCoroutine7 = new SettingsResetCoroutine(2, continuation, 6);
                settingsResetCoroutine7.settings = obj;
                return settingsResetCoroutine7;
            default:
                SettingsResetCoroutine settingsResetCoroutine8 = new SettingsResetCoroutine(2, continuation, 7);
                settingsResetCoroutine8.settings = obj;
                return settingsResetCoroutine8;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A wrong argument type throws ClassCastException here, before create runs. For example,
        // mode 6 given a SettingsStore fails at the Action cast.
        switch (mode) {
            case 0:
                return ((SettingsResetCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SettingsResetCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SettingsResetCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SettingsResetCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SettingsResetCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SettingsResetCoroutine) create((AppLifecycleState) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SettingsResetCoroutine) create((Action) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SettingsResetCoroutine) create((PhaseState) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only mode 5 uses z. It starts false, so any state other than ShutDown yields false.
        boolean z = false;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                SettingsStore settingsStore = (SettingsStore) this.settings;
                // reset runs before the values map is cleared, and both act on the same store.
                // values is therefore empty when this body returns, whatever reset left there.
                settingsStore.reset();
                settingsStore.values.clear();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                ((SettingsStore) this.settings).set(SettingsKeys.GUIDE_COMPLETED, Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                ((SettingsStore) this.settings).set(SettingsKeys.HOME_GUIDE_PROMPT_DISABLED, Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                ((SettingsStore) this.settings).set(SettingsKeys.ONBOARDING_COMPLETED, Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                ((SettingsStore) this.settings).set(SettingsKeys.VOICE_GUIDE_PROMPT_DISABLED, Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                // Compares by reference with the ShutDown constant; any other state, or null,
                // gives false.
                if ((AppLifecycleState) this.settings == AppLifecycleState.ShutDown) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                // Inverted test: true for every action except a DismissAction. It is also true for
                // null, because instanceof is false on null.
                return Boolean.valueOf(!(((Action) this.settings) instanceof DismissAction));
            default:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                // True for any phase except START, null included.
                return Boolean.valueOf(((PhaseState) this.settings) != PhaseState.START);
        }
    }
}
