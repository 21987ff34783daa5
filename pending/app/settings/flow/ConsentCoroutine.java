/*
 * Writes one consent flag to a SettingsStore. create copies the consent type and flag into a fresh
 * instance and keeps the store it receives in settings; invoke does that and runs the copy with
 * Unit. invokeSuspend maps the consent type's ordinal to one of four SettingsKeys consent keys and
 * stores enabled under it.
 */
package app.settings.flow;

import androidx.fragment.app.a0_2;

import app.http.SettingKey;
import app.http.SettingsStore;

import app.support.ConsentType;

import app.ui.screens.ComposeUiUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.SuspendFunction2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda2;

public final class ConsentCoroutine extends SuspendLambda2 implements SuspendFunction2 {

    public Object settings;
    public final ConsentManager owner;

    public final ConsentType consent;
    public final boolean enabled;

    public ConsentCoroutine(ConsentManager consentManager, ConsentType consentType, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.owner = consentManager;
        this.consent = consentType;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConsentType consentType = this.consent;
        boolean enabled = this.enabled;
        ConsentCoroutine consentCoroutine = new ConsentCoroutine(this.owner, consentType, enabled, continuation);
        consentCoroutine.settings = obj;
        return consentCoroutine;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((ConsentCoroutine) create((SettingsStore) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SettingKey settingKey;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUiUtils.throwOnFailure(obj);
        SettingsStore settingsStore = (SettingsStore) this.settings;
        // getClass throws NullPointerException when owner is null, so a missing manager fails here
        // before any write.
        this.owner.getClass();
        // The mapping depends on declaration order in ConsentType: ordinal 0 gives audio
        // recording, 1 AI processing, 2 voice profile and 3 cloud sync. Reordering the enum
        // therefore changes which key is written.
        int ordinal = this.consent.ordinal();
        if (ordinal == 0) {
            settingKey = SettingsKeys.CONSENT_AUDIO_RECORDING;
        } else if (ordinal == 1) {
            settingKey = SettingsKeys.CONSENT_AI_PROCESSING;
        } else if (ordinal == 2) {
            settingKey = SettingsKeys.CONSENT_VOICE_PROFILE;
        } else {
            // Any ordinal past 3 throws before the store is touched.
            if (ordinal != 3) {
                throw new a0_2();
            }
            settingKey = SettingsKeys.CONSENT_CLOUD_SYNC;
        }
        settingsStore.set(settingKey, this.enabled);
        return Unit.INSTANCE;
    }
}
