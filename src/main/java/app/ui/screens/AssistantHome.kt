/*
 * Draws the assistant hub as one lazy list: a card that starts call preparation, then three
 * SupportMenuItems rows in the order 1, 2, 0. assistantHome is the entry point for callers outside
 * composition; it wraps AssistantHome in a composable lambda and hands that lambda, with the
 * composer, to runIn. infoCard draws a card that is clickable as a whole, and actionRow draws a
 * full-width text button. Both discard whatever their onClick returns.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Runs the hub (AssistantScreens.drawAssistant) in the composer the decompiled caller holds. */
internal fun assistantHome(onPrepareCall: () -> Unit, onSelect: (Any?) -> Unit, composer: i0.p_2) {
    val content: @Composable () -> Unit = { AssistantHome(onPrepareCall, onSelect) }
    runIn(composer.composer, content)
}

/**
 * The hub's rows: preparing a call (onPrepareCall, to the Goal route), then SupportMenuItems' rows,
 * each handing its route to onSelect through ValueEmitter.
 */
@Composable
private fun AssistantHome(onPrepareCall: () -> Unit, onSelect: (Any?) -> Unit) {
    // Items appear in the order they are added below, inside 20dp padding with 14dp between them.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        prepareCallItem(onPrepareCall)
        // Called, not handed over: a class whose supertype is a composable function type has no
        // lowered Function3 that LazyColumn could call.
        item { SupportMenuItems(1, onSelect)(this) }
        item { SupportMenuItems(2, onSelect)(this) }
        // Menu 0 is added last, so its row sits at the bottom, below menus 1 and 2.
        item { SupportMenuItems(0, onSelect)(this) }
    }
}

/**
 * As a LazyListScope extension it runs only inside a lazy list's content block, and it adds
 * exactly one item.
 */
internal fun LazyListScope.prepareCallItem(onPrepareCall: () -> Unit) {
    // Adds a single list item with one action card. Tapping it calls onPrepareCall.
    item {
        // The arguments come in the order icon, title, body, click handler, trailing icon and
        // click label, the same order infoCard takes.
        AssistantScreens.InfoCard(
            Icons.Filled.Phone,
            "Förbered ett samtal",
            "Beskriv uppdraget för VOXA",
            onPrepareCall,
            Icons.AutoMirrored.Filled.ArrowForward,
            "Förbered samtal",
        )
    }
}

/**
 * onClick may return a value; the clickable lambda calls it and drops the result.
 */
@Composable
internal fun infoCard(
    icon: ImageVector,
    title: String,
    body: String,
    onClick: () -> Any?,
    trailingIcon: ImageVector,
    accessibilityLabel: String,
) {
    // One click target for the whole card; the label says what a click does.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClickLabel = accessibilityLabel, role = Role.Button) { onClick() },
        shape = MaterialTheme.shapes.large,
        tonalElevation = 1.dp,
    ) {
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription keeps both icons out of spoken output, so the title, body
            // and click label describe the card.
            Icon(icon, null, tint = MaterialTheme.colorScheme.tertiary)
            // weight(1f) gives the text all the width the two icons leave, which keeps the
            // trailing icon at the right edge.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            Icon(trailingIcon, null)
        }
    }
}

/**
 * The label is always "Live Assistant", and onClick's return value is dropped.
 */
@Composable
internal fun actionRow(onClick: () -> Any?) {
    TextButton(onClick = { onClick() }, modifier = Modifier.fillMaxWidth()) {
        Text("Live Assistant")
    }
}
