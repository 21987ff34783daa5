/*
 * Draws one line of the direct voice list from four untyped arguments. invoke casts them to the
 * item scope, the index into the captured list, the composer and the change flags, then works out
 * which flags are still undecided. It then either takes the skip path or lays out a column: the
 * speaker label, the text when it isn't blank, and for assistant lines a playback status.
 * DirectVoiceConversation creates it with the current lines and calls it once per index.
 */
package app.compose.lambda

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.voice.DeliveryChannel
import app.voice3.DirectVoiceLine

/**
 * One line of the direct voice conversation as a lazy list item: the speaker ("VOXA" or "Du"),
 * the text, and under VOXA's lines the playback status. Moved out of SwitchLambda (its kind 1),
 * whose other kinds are library internals; [captured] is the list of lines.
 */
class DirectVoiceLineItem(
    val captured: Any,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? =
        run {
                // An argument of the wrong type fails at these casts with ClassCastException; p2
                // may be any Number.
                val scope = p1 as s.c_2
                // The index is below the size of the list that items() was given, which is the
                // same list captured here, so the get below stays in range.
                val index = (p2 as Number).toInt()
                val composer = p3 as i0.p_2
                val changed = (p4 as Number).toInt()
                // dirty starts as the caller's flags, and the steps below only add bits to it,
                // never remove them.
                var dirty = changed
                // When the caller left the scope slot (bits 1-2) undecided, it is filled here: 4
                // if the scope differs from the slot's stored value, 2 if it is the same.
                if ((changed and 6) == 0) {
                    // Example: with changed 0 and f(scope) false, dirty becomes 2. A caller that
                    // already set 2 or 4 keeps that bit, and this check is skipped.
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                // Same step for the index slot in bits 4-5: 32 means changed, 16 means the same.
                if ((changed and 0x30) == 0) {
                    // 0x30 is 48, that is, bits 4 and 5. Continuing the example, d(index) false
                    // adds 16, so dirty goes from 2 to 18.
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // Skips the item when nothing changed and skipping is allowed.
                if ((dirty and 0x93) == 146 && composer.D()) {
                    composer.R()
                } else {
                    // Reached whenever the test above fails. 0x93 masks bits 0, 1, 4 and 7, and
                    // 146 is 128 + 16 + 2, which needs bit 7, and only the caller's changed can
                    // set bit 7. DirectVoiceConversation passes 0, so dirty there holds only bits
                    // from 2, 4, 16 and 32, and this branch always runs.
                    val line = (captured as List<DirectVoiceLine>).get(index)
                    composer.X(-1590273669)
                    val measurePolicy = r.p_2.a(r.f_2(4), Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = u0.a_2.c(composer, Modifier)
                    val factory = t1.j_2.b
                    composer.b0()
                    // While inserting, the node is created from the factory. Otherwise the
                    // existing node is reused.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(t1.j_2.f, composer, measurePolicy)
                    i0.d_2.U(t1.j_2.e, composer, localMap)
                    val setCompositeKeyHash = t1.j_2.g
                    // The hash is written on insert, or when the stored value differs from this
                    // position's hash.
                    if (composer.O || composer.M() != compositeKeyHash) {
                        io.ktor.client.request.a_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i0.d_2.U(t1.j_2.d, composer, modifier)
                    val assistant = line.assistant
                    val text = line.text
                    // The same flag that picks this label also decides whether a status line
                    // follows.
                    val speaker = if (assistant) {
                        "VOXA"
                    } else {
                        "Du"
                    }
                    val typographyLocal = f0.u7_2.a
                    f0.o7_2.b(
                        speaker, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typographyLocal) as f0.t7_2).m, composer, 0, 0, 65534,
                    )
                    composer.X(1795558471)
                    // A blank text skips the body line, and only the speaker label and any status
                    // are shown.
                    if (text.isNotBlank()) {
                        f0.o7_2.b(
                            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(typographyLocal) as f0.t7_2).j, composer, 0, 0, 65534,
                        )
                    }
                    // Each X group opened above is closed by a q(false), in the same order, so the
                    // groups stay balanced whether or not a line was emitted.
                    composer.q(false)
                    composer.X(1795562414)
                    if (line.assistant) {
                        // A null delivery still gets its own status text, so every assistant line
                        // shows a status.
                        val status = when (line.delivery) {
                            // The when is a value with no else, so a new DeliveryChannel case
                            // needs its own text here or the when no longer compiles. Example: a
                            // Played delivery shows the played text, while a person's line reaches
                            // none of this.
                            DeliveryChannel.Preparing -> "Svaret förbereds"
                            DeliveryChannel.Playing -> "Ljud spelas upp"
                            DeliveryChannel.Played -> "Ljud uppspelat på enheten"
                            DeliveryChannel.Interrupted -> "Uppspelningen avbröts"
                            DeliveryChannel.Failed -> "Röstsvaret kunde inte slutföras"
                            null -> "Uppspelning inte bekräftad"
                        }
                        f0.o7_2.b(
                            status, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(typographyLocal) as f0.t7_2).n, composer, 0, 0, 65534,
                        )
                    }
                    composer.q(false)
                    composer.q(true)
                    composer.q(false)
                }
                Unit
            }
}
