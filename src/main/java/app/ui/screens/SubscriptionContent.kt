/*
 * Renders subscription state: a billing section driven by the assistant UI state, and a separate
 * summary of plan, status, validity and usage. SubscriptionContent has two modes chosen by kind.
 * The outer mode draws a header and wraps a kind-0 instance of itself in a section, so the billing
 * body is written only once. Buying a plan and restoring purchases go to the onSelect and onClick
 * callbacks, and the class only shows the choices and whether they are enabled.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bridge.model.ControlPlaneEntitlement
import app.bridge.model.ControlPlaneSubscription
import app.bridge.model.ControlPlaneUsage
import app.bridge.model.SignedIn
import app.bridge.model.SubscriptionPlan
import app.ui.MapUtils
import app.voice3.CallAssistantUiState

internal class SubscriptionContent(
    private val subscription: CallAssistantUiState,
    private val context: Context,
    private val onClick: () -> Unit,
    private val onSelect: (SubscriptionPlan) -> Unit,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> {
                val exposure = subscription.billingMessage
                val plans = subscription.billingPlans
                val busy = subscription.billingBusy
                exposure?.let { Text(it) }
                // These branches are exclusive and checked in order: busy shows only a progress
                // bar, an active membership shows where it is managed, no plans shows a notice,
                // and otherwise each plan is listed with its purchase button.
                if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
                else if (subscription.billingIsActive) {
                    // Memberships billed through Google Play are managed there.
                    val billable = subscription.controlPlaneEntitlement?.source in setOf(
                        "google_play",
                        "rtdn",
                        "reconciliation"
                    )
                    // Only entitlement sources in the set count as billed through the store. A
                    // null entitlement gives a null source, which is not in the set, so it falls
                    // through to the text saying the membership is managed elsewhere.
                    if (billable) OutlinedButton(
                        {
                            MapUtils.openBillingHelp(
                                context
                            )
                        }, Modifier
                            .fillMaxWidth()
                            .heightIn(min = 56.dp)
                    ) { Text("Hantera i Google Play") }
                    else Text("Ditt medlemskap hanteras av ORVENA eller din organisation.")
                } else if (plans.isEmpty()) Text("Inga abonnemang är tillgängliga för köp just nu.")
                else plans.forEach { plan ->
                    Text(
                        plan.title, style = MaterialTheme.typography.titleMedium
                    )
                    plan.featureSummary.forEach { Text(it) }
                    Text(
                        "Förnyas varje månad tills du säger upp abonnemanget via Google Play.",
                        style = MaterialTheme.typography.bodySmall
                    )
                    Button(
                        { onSelect(plan) },
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = 60.dp),
                        enabled = !busy
                    ) { Text("Teckna abonnemang via Google Play") }
                }
                // The restore button sits outside the branch chain, so it appears in every state
                // of this mode and is disabled while busy.
                TextButton(
                    onClick,
                    Modifier.heightIn(min = 56.dp),
                    enabled = !busy
                ) { Text("Återställ köp via Google Play") }
            }

            else -> {
                SubscriptionHeader(subscription)
                SectionSurface("Abonnemang", "Ditt medlemskap") {
                    SubscriptionContent(subscription, context, onClick, onSelect, 0)(this)
                }
            }
        }
    }
}

/**
 * Returns a composable block for a ColumnScope instead of drawing directly, so the caller decides
 * where it goes. Each row prefers the subscription's own value. With no subscription but a
 * signed-in user whose remote entitlement is active, plan and status show a fixed plan name and
 * active; with neither, they show not active. Validity uses the subscription date, then the
 * entitlement date, then a dash.
 */
internal fun subscriptionContent(
    signedIn: SignedIn?,
    subscription: ControlPlaneSubscription?,
    usage: ControlPlaneUsage?,
    entitlement: ControlPlaneEntitlement?,
): @Composable ColumnScope.() -> Unit = {
    SummaryRow("Plan", subscription?.plan ?: if (signedIn != null && signedIn.remoteEntitlementActive) "VOXA" else "Inte aktiv")
    SummaryRow(
        "Status",
        subscription?.status ?: if (signedIn != null && signedIn.remoteEntitlementActive) "Aktiv" else "Ingen aktiv prenumeration",
    )
    SummaryRow(
        "Giltig till",
        subscription?.validUntil?.let { formatDate(it) }
            ?: entitlement?.validUntil?.let { formatDate(it) }
            ?: "\u2014",
    )
    Spacer(Modifier.height(12.dp))
    if (usage == null) {
        // A null usage shows this single notice in place of both meters and the period line.
        Text(
            "F\u00f6rbrukningen \u00e4r inte tillg\u00e4nglig just nu.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        UsageMeter("Samtalsminuter", usage.usedMinutes, usage.allowedMinutes, usage.remainingMinutes, "min")
        // Reserved minutes belong to calls still running. With reservedMinutes of 5, the note says
        // 5 minutes are reserved until those calls end; with 0, the note is left out.
        if (usage.reservedMinutes > 0) {
            Text(
                "${usage.reservedMinutes} min reserverade f\u00f6r p\u00e5g\u00e5ende samtal. Saldot uppdateras efter avslut.",
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.height(12.dp))
        UsageMeter("VOXA-scans", usage.usedScans, usage.allowedScans, usage.remainingScans, "st")
        Spacer(Modifier.height(8.dp))
        // The period key is shown exactly as received, with no formatting.
        Text(
            "Period ${usage.periodKey}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
