/*
 * Suspend contract for the support-case service. Every method takes the owner first. The methods
 * that create or change a case return the whole SupportCase, so callers can replace their copy
 * instead of merging fields.
 */
package app.cases

import app.support.SupportCallResult
import app.support.SupportCallReview
import app.support.SupportCase
import app.support.SupportCaseCreate
import app.support.SupportCaseUpdate

/** The support-case service as the view models use it; every call is made for one signed-in owner. */
interface CaseApi {
    suspend fun hasCalls(owner: String): Boolean

    suspend fun createCase(owner: String, create: SupportCaseCreate): SupportCase

    suspend fun listCalls(owner: String, caseId: String): List<SupportCallResult>

    suspend fun listCases(owner: String): List<SupportCase>

    suspend fun updateCase(owner: String, caseId: String, update: SupportCaseUpdate): SupportCase

    /**
     * A review names both the case and one of that case's calls.
     */
    suspend fun submitReview(owner: String, caseId: String, callId: String, review: SupportCallReview): SupportCase

    suspend fun analyzeDocument(owner: String, idempotencyKey: String, contentType: String, bytes: ByteArray): SupportCase
}
