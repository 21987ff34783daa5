/*
 * Writes or clears one string setting in a SettingsStore, with mode choosing the key. Mode 0
 * targets ACTIVE_CASE_ID, 1 DEFAULT_TTS_VOICE_ID, 2 DEFAULT_VOICE_PROFILE_ID and any other mode
 * OWL_GUIDE_VOICE_ID. create copies value and mode into a fresh instance holding the store it
 * receives, and invoke runs that copy with Unit. invokeSuspend then removes the key when value is
 * null and sets it otherwise.
 */
package app.settings.flow;

import app.http.SettingsStore;

import app.ui.screens.ComposeUiUtils;

import app.http.SettingKey;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.SuspendFunction2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda2;

public final class StringSettingCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Fixed per instance. Copies made by create keep the same mode, except that values above 3, or
     * negative values, become 3.
     */
    public final int mode;
    /**
     * Null means the key is removed instead of written.
     */
    public final String value;

    /**
     * Null on an instance made directly by the constructor. invoke goes through create, which
     * fills this field before invokeSuspend reads it.
     */
    public Object settings;

    public StringSettingCoroutine(String str, int mode, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The four branches differ only in the mode passed on.
        switch (mode) {
            case 0:
                StringSettingCoroutine stringSettingCoroutine = new StringSettingCoroutine(value, 0, continuation);
                stringSettingCoroutine.settings = obj;
                return stringSettingCoroutine;
            case 1:
                StringSettingCoroutine stringSettingCoroutine2 = new StringSettingCoroutine(value, 1, continuation);
                stringSettingCoroutine2.settings = obj;
                return stringSettingCoroutine2;
            case 2:
                StringSettingCoroutine stringSettingCoroutine3 = new StringSettingCoroutine(value, 2, continuation);
                stringSettingCoroutine3.settings = obj;
                return stringSettingCoroutine3;
            default:
                StringSettingCoroutine stringSettingCoroutine4 = new StringSettingCoroutine(value, 3, continuation);
                stringSettingCoroutine4.settings = obj;
                return stringSettingCoroutine4;
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Every mode casts the first argument to SettingsStore, so any other type throws
        // ClassCastException before create runs.
        switch (mode) {
            case 0:
                return ((StringSettingCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StringSettingCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StringSettingCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StringSettingCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = value;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                SettingsStore settingsStore = (SettingsStore) settings;
                SettingKey settingKey = SettingsKeys.ACTIVE_CASE_ID;
                // Null calls remove on ACTIVE_CASE_ID instead of set. For example, value null in
                // mode 0 leads only to a remove call, while value "c1" leads to a set of "c1".
                if (str == null) {
                    settingsStore.remove(settingKey);
                } else {
                    settingsStore.set(settingKey, str);
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                SettingsStore settingsStore2 = (SettingsStore) settings;
                SettingKey settingKey2 = SettingsKeys.DEFAULT_TTS_VOICE_ID;
                // The same null rule applies to the default TTS voice id.
                if (str == null) {
                    settingsStore2.remove(settingKey2);
                } else {
                    settingsStore2.set(settingKey2, str);
                }
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                SettingsStore settingsStore3 = (SettingsStore) settings;
                SettingKey settingKey3 = SettingsKeys.DEFAULT_VOICE_PROFILE_ID;
                // The same null rule applies to the default voice profile id.
                if (str == null) {
                    settingsStore3.remove(settingKey3);
                } else {
                    settingsStore3.set(settingKey3, str);
                }
                return unit;
            default:
                // Default branch: any mode other than 0, 1 or 2 lands on OWL_GUIDE_VOICE_ID.
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUiUtils.throwOnFailure(obj);
                SettingsStore settingsStore4 = (SettingsStore) settings;
                SettingKey settingKey4 = SettingsKeys.OWL_GUIDE_VOICE_ID;
                if (str == null) {
                    settingsStore4.remove(settingKey4);
                } else {
                    settingsStore4.set(settingKey4, str);
                }
                return unit;
        }
    }
}
