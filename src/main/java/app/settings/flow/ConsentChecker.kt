/*
 * Exposes the consent part of the repository's settings as a flow and answers one-off consent
 * checks from the flow's first value.
 */
package app.settings.flow

import app.support.ConsentDecision
import app.support.ConsentState
import app.support.ConsentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ConsentChecker(userSettingsRepository: ConsentManager) {

    val consentFlow: Flow<ConsentState> = userSettingsRepository.settings.map { it.consents }

    suspend fun checkConsent(consentType: ConsentType): ConsentDecision {
        val isGranted = consentFlow.first().isGranted(consentType)
        // A denied check carries a reason built from the consent type's label. A granted check has
        // a null reason.
        val reason = if (isGranted) null else "User consent is required for ${consentType.label}."
        return ConsentDecision(consentType, isGranted, reason)
    }
}
