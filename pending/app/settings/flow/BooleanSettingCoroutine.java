/*
 * Runs one of two small suspend bodies, chosen by mode, which is fixed at construction. Mode 0 is
 * built with a SettingKey and a flag. create copies it and stores the SettingsStore it receives in
 * settings, and invokeSuspend then writes the flag under that key. Mode 1 holds two
 * MutableIntState objects. When the flag is true, invokeSuspend sets the one in settings to false
 * and passes the other to AssistantScreens.setSwitchValue with false. invoke always builds a fresh
 * copy through create and runs it at once with Unit.
 */
package app.settings.flow;

import app.http.SettingKey;

import app.http.SettingsStore;

import app.ui.screens.AssistantScreens;
import app.ui.screens.ComposeUiUtils;

import runtime.MutableIntState;

import scope.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.SuspendFunction2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import logging.LogTag;

import continuations.SuspendLambda2;

public final class BooleanSettingCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * 0 selects the settings-store write and any other value the two-state switch-off. The
     * constructor used sets it, and nothing changes it afterwards.
     */
    public final int mode;
    public final Object key;

    public final boolean enabled;

    /**
     * In mode 0 this is the SettingsStore passed to create. In mode 1 it is the first
     * MutableIntState given to the second constructor.
     */
    public Object settings;

    public BooleanSettingCoroutine(SettingKey settingKey, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.key = settingKey;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
                BooleanSettingCoroutine booleanSettingCoroutine = new BooleanSettingCoroutine((SettingKey) key, enabled, continuation);
                booleanSettingCoroutine.settings = obj;
                return booleanSettingCoroutine;
            default:
                // Mode 1 builds the copy from its own settings and key rather than from obj, so
                // the argument passed to create is not kept.
                MutableIntState mutableIntState = (MutableIntState) settings;
                MutableIntState mutableIntState2 = (MutableIntState) key;
                return new BooleanSettingCoroutine(enabled, mutableIntState, mutableIntState2, continuation);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (mode) {
            case 0:
                return ((BooleanSettingCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BooleanSettingCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = key;
        boolean flag = enabled;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                ((SettingsStore) settings).set((SettingKey) target, flag);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                // Nothing changes when the flag is false. With true, both states are switched off,
                // the one in settings first.
                if (flag) {
                    MutableIntState mutableIntState = (MutableIntState) settings;
                    LogTag logTag = AssistantScreens.spacing24;
                    mutableIntState.setValue(Boolean.FALSE);
                    AssistantScreens.setSwitchValue((MutableIntState) target, false);
                }
                return unit;
        }
    }

    public BooleanSettingCoroutine(boolean enabled, MutableIntState mutableIntState, MutableIntState mutableIntState2, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.enabled = enabled;
        this.settings = mutableIntState;
        this.key = mutableIntState2;
    }
}
