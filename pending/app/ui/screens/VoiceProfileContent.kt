/*
 * Draws two kinds of voice rows that share one layout: a 40dp rounded icon tile, a text column
 * that fills the remaining width, and a text button at the end. VoiceProfileRow shows a TtsVoice
 * and marks cloned profiles with tertiary colours and a tag. VoiceProfileCard shows a
 * BridgeVoiceProfile in primary colours and passes the voice to onSelect only when it is not
 * already selected. In both rows the caller decides whether the button is enabled, and a separate
 * label composable picks the button text from the in-use or selected flag.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bridge.model.BridgeVoiceProfile
import app.bridge.model.TtsVoice
import app.icons.profile.voiceProfileIcon
import app.icons.voice.voiceIcon

@Composable
internal fun VoiceProfileRow(
    profile: TtsVoice,
    onUse: () -> Unit,
    enabled: Boolean,
    inUse: Boolean,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isCloned is read once and drives the tile background, the icon tint and the "klonad"
        // tag, so all three always agree.
        val cloned = profile.isCloned
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(
                    if (cloned) {
                        // Cloned profiles get a tertiary tile at 14% alpha. Other profiles get a
                        // primary tile at 10% alpha, and the icon tint follows the same choice.
                        MaterialTheme.colorScheme.tertiary.copy(alpha = 0.14f)
                    } else {
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                voiceProfileIcon,
                contentDescription = null,
                tint = if (cloned) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.primary,
            )
        }
        // weight(1f) gives this column only the width left after the tile and the button, so a
        // long name is cut with an ellipsis instead of pushing the button off the row.
        Column(Modifier.weight(1f)) {
            Text(
                profile.name,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Only the first character is uppercased, so "azure" becomes "Azure". A null provider
            // is dropped by listOfNotNull below.
            val provider = profile.provider?.replaceFirstChar { it.uppercase() }
            // Tags keep the order provider, owner, cloned. For example, provider "azure" with
            // isOwner true and not cloned gives "Azure • egen".
            val tags = listOfNotNull(
                provider,
                if (profile.isOwner) "egen" else null,
                if (cloned) "klonad" else null,
            )
            // Falls back to the default provider when the profile has no tags
            Text(
                tags.ifEmpty { listOf("ElevenLabs") }.joinToString(" \u2022 "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Only enabled controls clicks. inUse changes just the label, so a profile already in use
        // can still be clicked while enabled is true.
        TextButton(onClick = onUse, enabled = enabled) {
            ProfileButtonLabel(inUse)
        }
    }
}

@Composable
internal fun VoiceProfileCard(
    onSelect: (BridgeVoiceProfile) -> Unit,
    selected: Boolean,
    voice: BridgeVoiceProfile,
    busy: Boolean,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val colors = MaterialTheme.colorScheme
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colors.primary.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(voiceIcon, contentDescription = null, tint = colors.primary)
        }
        Column(Modifier.weight(1f)) {
            Text(
                voice.displayName,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The subtitle is the provider name, with " • standard" appended for the default
            // voice.
            Text(
                voice.providerName + (if (voice.isDefault) " \u2022 standard" else ""),
                color = colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The lambda is rebuilt whenever onSelect, selected or voice changes. Without these keys
        // it could keep an old selected value and call onSelect for a voice that is already
        // chosen.
        val onClick = remember(onSelect, selected, voice) {
            { if (!selected) onSelect(voice) }
        }
        // The button depends only on busy, so it stays enabled for the selected voice, where
        // clicking does nothing.
        TextButton(onClick = onClick, enabled = !busy) {
            VoiceButtonLabel(selected)
        }
    }
}
