/*
 * Renders one of four composable fragments of the call-assistant screen, chosen by tag, which each
 * constructor fixes. Tag 0 draws a count header, tag 1 an expand button, tag 2 the list of
 * alternative next steps, and tag 3 (or any other tag) the guide text or its silence notice. Every
 * constructor stores its values into the same four generic fields, whose meaning depends on the
 * tag. invoke takes the composer as p2 and the change flags as p3, and only the guide branch reads
 * p1, as its text. Each branch either skips its whole group or emits its content, and invoke
 * always returns Unit.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.support.SupportNextAction
import app.support.SupportNextAlternative
import app.support.SupportNextStep
import app.voice3.CallAssistantUiState
import material.Dividers
import material.TextStyles
import material.TextStylesLocal
import material.Texts

class ContentLambda : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Only the constructors set it, to a value from 0 to 3.
     */
    val tag: Int
    /**
     * Holds the header title String for tag 0, the SupportNextStep whose alternatives are listed
     * for tag 2, and a MutableState for tags 1 and 3.
     */
    val keys: Any
    /**
     * Holds the CallAssistantUiState for tags 0 and 3, the second MutableState for tag 1, and the
     * action callback handed to every alternative's buttons for tag 2.
     */
    val kind: Any
    /**
     * Tags 0 and 2 pass it on to countHeader and nextActionButtons. For tag 1, true hides the
     * expand button. For tag 3, true chooses the guide text over the notice.
     */
    val silent: Boolean
    /**
     * Tags 0, 1 and 2 pass it on to their component. For tag 3, it decides whether the notice
     * appears when silent is false.
     */
    val armed: Boolean

    /**
     * Header variant: onAction becomes the title text and popQuery the state whose two item lists
     * are counted.
     */
    constructor(
        onAction: String,
        popQuery: CallAssistantUiState,
        executeOnEnter: Boolean,
        stage: Boolean,
    ) {
        this.tag = 0
        this.kind = popQuery
        this.armed = stage
        this.silent = executeOnEnter
        this.keys = onAction
    }

    /**
     * Expand-button variant: popQuery and kind are the two states captured by the remembered click
     * callback, and onQueryChange suppresses the button.
     */
    constructor(
        onQueryChange: Boolean,
        stage: Boolean,
        popQuery: MutableState<*>,
        kind: MutableState<*>,
    ) {
        this.tag = 1
        this.keys = popQuery
        this.kind = kind
        this.silent = onQueryChange
        this.armed = stage
    }

    /**
     * Alternatives variant: onTextChange supplies the alternatives, and kind is the action
     * callback for their buttons.
     */
    constructor(
        onTextChange: SupportNextStep,
        executeOnEnter: Boolean,
        stage: Boolean,
        kind: (Any?) -> Any?,
    ) {
        this.tag = 2
        this.keys = onTextChange
        this.silent = executeOnEnter
        this.armed = stage
        this.kind = kind
    }

    /**
     * Guide variant: popQuery holds the Boolean that enables the guide, while the Boolean named
     * kind ends up in armed.
     */
    constructor(
        onQueryChange: Boolean,
        stage: CallAssistantUiState,
        popQuery: MutableState<*>,
        kind: Boolean,
    ) {
        this.tag = 3
        this.silent = onQueryChange
        this.kind = stage
        this.keys = popQuery
        this.armed = kind
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (tag) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val state = kind as CallAssistantUiState
                // With changed = 16, (16 and 0x11) is 16, so a skipping composer jumps to the
                // group end and keeps the earlier output. With changed = 17 the masked value is
                // 17, which forces the body to run.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = keys as String
                    val size = state.secondaryItems.size
                    // The header total adds both lists. For example, 3 primary and 2 secondary
                    // items give 5.
                    val count = state.primaryItems.size + size
                    AssistantComponents.countHeader(title, count, silent, armed, composer, 0)
                }
            }

            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val second = kind as MutableState<*>
                val first = keys as MutableState<*>
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // When silent is true nothing at all is emitted here, so the button is simply
                    // absent.
                    if (!silent) {
                        composer.startReplaceGroup(942515845)
                        // The callback is rebuilt when either state differs from the value stored
                        // for this slot, or when nothing is stored yet. Otherwise the same
                        // instance is reused across recompositions, so expandButton receives a
                        // stable onClick.
                        val invalid = composer.changed(first) or composer.changed(second)
                        var callback = composer.rememberedValue()
                        if (invalid || callback === Composer.Empty) {
                            callback = StatePairCallback(first, second, 6)
                            composer.updateRememberedValue(callback)
                        }
                        val onClick = callback as () -> Any?
                        composer.endReplaceGroup()
                        AssistantComponents.expandButton(armed, onClick, composer, 0)
                    }
                }
            }

            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alternatives = (keys as SupportNextStep).alternatives
                    // The same action callback is shared by the buttons of every alternative.
                    val onAction = kind as (Any?) -> Any?
                    (alternatives as Iterable<SupportNextAlternative>).forEach { alternative ->
                        Dividers.horizontalDivider(null, 0.0f, 0L, composer, 0)
                        // Each alternative shows, in order: a divider, its title in titleMedium,
                        // every detail line, the note if present, and then its action buttons.
                        val title = alternative.title
                        composer.startReplaceGroup(1272810657)
                        // No key is checked here, so the semantics block is created once for this
                        // slot and reused afterwards.
                        var semantics = composer.rememberedValue()
                        if (semantics === Composer.Empty) {
                            semantics = InlineLambda(8)
                            composer.updateRememberedValue(semantics)
                        }
                        val properties = semantics as SemanticsPropertyReceiver.() -> Unit
                        composer.endReplaceGroup()
                        Texts.text(
                            title,
                            Modifier.semantics(false, properties),
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (composer.consume(TextStylesLocal.local) as TextStyles).titleMedium,
                            composer,
                            0,
                            0,
                            65532,
                        )
                        // Details and the note each sit in a group that always opens and closes,
                        // whether or not anything is drawn inside it.
                        composer.startReplaceGroup(-941199959)
                        alternative.details.forEach { detail ->
                            Texts.text(
                                detail as String,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                131070,
                            )
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-941198742)
                        // A note that is empty or only whitespace is not drawn.
                        if (!alternative.note.isBlank()) {
                            Texts.text(
                                alternative.note,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                131070,
                            )
                        }
                        composer.endReplaceGroup()
                        // The alternative's actionType and actionTarget are rewrapped as a
                        // SupportNextAction for the shared button row.
                        StepComponents.nextActionButtons(
                            SupportNextAction(
                                alternative.actionType,
                                alternative.actionTarget,
                            ),
                            silent,
                            armed,
                            onAction,
                            false,
                            composer,
                            24576,
                            0,
                        )
                    }
                }
            }

            else -> {
                val text = p1 as String
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val enabledState = keys as MutableState<*>
                // If the caller gave no flags for the text (both bits under mask 6 are zero), the
                // text is compared here. The result is 4 when it differs from the stored one and 2
                // when it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(text)) 4 else 2)
                }
                // Trace: changed 16 with an unchanged text becomes 18, and (18 and 0x13) is 18, so
                // a skipping composer skips. A changed text gives 20, whose masked value is 16,
                // and the body redraws.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (silent) {
                        composer.startReplaceGroup(-1743095498)
                        val voiceId = (kind as CallAssistantUiState).settings.voiceId
                        // The state must hold a Boolean, or this cast throws.
                        val enabled = enabledState.value as Boolean
                        composer.startReplaceGroup(-1743093514)
                        val invalid = composer.changed(enabledState)
                        var callback = composer.rememberedValue()
                        // The setter is rebuilt only when a different MutableState arrives or
                        // nothing is stored yet.
                        if (invalid || callback === Composer.Empty) {
                            callback = StateSetter(enabledState, 26)
                            composer.updateRememberedValue(callback)
                        }
                        val onChange = callback as (Any?) -> Any?
                        composer.endReplaceGroup()
                        // Only the text bits of changed (changed and 0xe) are forwarded, matching
                        // the text argument.
                        GuideComponents.guideText(
                            text,
                            voiceId,
                            enabled,
                            onChange,
                            composer,
                            changed and 0xe,
                        )
                        composer.endReplaceGroup()
                    } else {
                        if (armed) {
                            composer.startReplaceGroup(-1743091795)
                            // This notice is shown when silent is false and armed is true. It says
                            // the guide stays silent while a call or voice mode is active.
                            Texts.text(
                                "Guiden är tyst medan ett samtal eller röstläge pågår.",
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                (composer.consume(TextStylesLocal.local) as TextStyles).bodySmall,
                                composer,
                                6,
                                0,
                                65534,
                            )
                        } else {
                            // An empty group opens when armed is false, so the shared
                            // endReplaceGroup below always has a group to close.
                            composer.startReplaceGroup(1798830110)
                        }
                        composer.endReplaceGroup()
                    }
                }
            }
        }
        return Unit
    }
}
