/*
 * Packs nine click behaviours into one Function0, chosen by kind, with up to three captured values
 * in firstArg, secondArg and thirdArg. Construction only stores the values. invoke casts each slot
 * to the type its branch expects, so a slot of the wrong type fails with ClassCastException only
 * when the click runs. Every branch returns Unit.
 */
package app.ui.screens

import app.contacts.Contact
import app.contacts.ContactDirectory
import app.contacts.Municipality
import app.voice.PhoneNumbers
import app.support.SupportTopic
import app.voice.VoiceOption
import app.voice.WakeWord
import app.voice3.CallAssistantViewModel
import java.time.LocalDate

// Each kind is a separate click handler; the three slots hold the values that handler captured.
class CaseActionLambda : Function0<Any> {
    /**
     * Values 0 through 8 have their own branch in invoke; any other value runs the SupportTopic
     * branch.
     */
    val kind: Int
    val secondArg: Any?
    val thirdArg: Any?
    val firstArg: Any?

    constructor(secondArg: Function0<*>, thirdArg: i0.y0_2, firstArg: i0.y0_2) {
        kind = 3
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstArg = firstArg
    }

    /**
     * When the middle arguments are typed i0.y0_2, this overload wins over the Any? one. It stores
     * the second argument in thirdArg and the third in secondArg, the reverse of the Any?
     * constructor.
     */
    constructor(firstArg: Any?, thirdArg: i0.y0_2, secondArg: i0.y0_2, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    override fun invoke(): Any =
        when (kind) {
            0 -> {
                // With a contact selected, the click only clears the selection; onDismiss runs
                // only when no contact is selected.
                val selectedContact = firstArg as Contact?
                val onDismiss = secondArg as Function0<*>
                val selectionState = thirdArg as i0.y0_2
                if (selectedContact != null) {
                    selectionState.setValue(null)
                } else {
                    onDismiss.invoke()
                }
                Unit
            }
            1 -> {
                val selectedContact =
                    firstArg as Contact
                val today =
                    secondArg as LocalDate
                val onOpen =
                    thirdArg as Function1<Any?, *>
                // If no contact is found by id, or it is closed on today, has no phone number or
                // normalizes to null, invoke returns early and onOpen is never called.
                val contact =
                    ContactDirectory.findById(selectedContact.id)
                        ?: return Unit
                val message =
                    contact
                        .takeUnless { it.isClosedOn(today) }
                        ?.phoneNumber
                        ?.let(PhoneNumbers::normalizeNumber)
                        ?: return Unit
                onOpen.invoke(message)
                Unit
            }
            2 -> {
                val municipality = firstArg as Municipality
                val municipalityDraft = thirdArg as i0.y0_2
                val municipalityExpanded = secondArg as i0.y0_2
                municipalityDraft.setValue(municipality.name)
                municipalityExpanded.setValue(false)
                Unit
            }
            3 -> {
                val action = secondArg as Function0<*>
                val dialogState = thirdArg as i0.y0_2
                val acceptedState = firstArg as i0.y0_2
                // The action runs first, so if it throws, the dialog stays open and accepted is
                // not set.
                action.invoke()
                AssistantScreens.setDialogOpen(dialogState, false)
                AssistantScreens.setAccepted(acceptedState, true)
                Unit
            }
            4 -> {
                ((secondArg) as WakeWord).let { option ->
                    (firstArg as Function1<Any?, *>).invoke(option.id)
                    // The selected id reaches the callback before the list is collapsed.
                    AssistantScreens.setExpanded(thirdArg as i0.y0_2, false)
                }
                Unit
            }
            5 -> {
                ((secondArg) as VoiceOption).let { option ->
                    (firstArg as Function1<Any?, *>).invoke(option.id)
                    AssistantScreens.setExpanded(thirdArg as i0.y0_2, false)
                }
                Unit
            }
            6 -> {
                val ownerAgreement = firstArg as CallAssistantViewModel
                // The value must be a Boolean; only false clears secondArg's value and calls
                // reload(true).
                val outboundDraft = (thirdArg as i0.y0_2).getValue() as Boolean
                if (!outboundDraft) {
                    (secondArg as i0.y0_2).setValue(null)
                    ownerAgreement.reload(true)
                }
                Unit
            }
            // Unlike kinds 4 and 5, this branch sets the expanded value to false before the
            // callback gets the suggestion.
            7 -> {
                ((secondArg) as String).let { suggestion ->
                    (thirdArg as i0.y0_2).setValue(false)
                    (firstArg as Function1<Any?, *>).invoke(suggestion)
                }
                Unit
            }
            8 -> {
                r6.b0_2.q(firstArg as z0.g_2, secondArg as u7.c_2, thirdArg as s.t_2, CaseSection.Plan)
                Unit
            }
            else -> {
                // h(0) on secondArg runs before the topic is stored.
                val topic = firstArg as SupportTopic
                (secondArg as i0.c1_2).h(0)
                (thirdArg as i0.y0_2).setValue(topic)
                Unit
            }
        }
}
