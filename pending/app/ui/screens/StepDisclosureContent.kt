/*
 * Supplies content for one part of a SupportNextStep, chosen by kind. Kind 0 passes
 * step.description to f0.o7_2.b, kind 1 passes step.details, and any other kind passes step.basis
 * followed by an optional citation line. Each branch first reads p3 and calls composer.R() instead
 * when the masked value is 0x10 and composer.D() returns true.
 */
package app.ui.screens

import app.support.SupportNextStep

/**
 * kind is not range-checked, so any value other than 0 and 1, negatives included, selects the
 * basis branch.
 */
class StepDisclosureContent(
    val step: SupportNextStep,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any =
        when (kind) {
            0 ->
                (p1 as r.s_2).let { _ ->
                    (p2 as i0.p_2).let { composer ->
                        val it = (p3 as Number).toInt()
                        // p3 must be a Number. For example, 0x10 and 0x11 = 0x10 lets composer.D()
                        // decide, while 0x11 and 0x11 = 0x11 always emits the description.
                        if ((it and 0x11 == 0x10) && composer.D()) {
                            composer.R()
                        } else {
                            f0.o7_2.b(
                                step.description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 131070,
                            )
                        }
                    }
                    Unit
                }
            1 ->
                (p1 as r.s_2).let { _ ->
                    (p2 as i0.p_2).let { composer ->
                        val it = (p3 as Number).toInt()
                        if ((it and 0x11 == 0x10) && composer.D()) {
                            composer.R()
                        } else {
                            f0.o7_2.b(
                                step.details, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 131070,
                            )
                        }
                    }
                    Unit
                }
            else ->
                (p1 as r.s_2).let { _ ->
                    (p2 as i0.p_2).let { composer ->
                        val it = (p3 as Number).toInt()
                        if ((it and 0x11 == 0x10) && composer.D()) {
                            composer.R()
                        } else {
                            // basis is emitted before the citation, so the citation line always
                            // follows it.
                            f0.o7_2.b(
                                step.basis, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 131070,
                            )
                            // A blank citation is not shown.
                            step.citation
                                ?.takeIf { it.isNotBlank() }
                                ?.let {
                                    // A null citation is skipped as well; a non-blank one is used
                                    // untrimmed after the Swedish prefix.
                                    f0.o7_2.b(
                                        "Citat ur underlaget: $it", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                        null, composer, 0, 0, 131070,
                                    )
                                }
                        }
                    }
                    Unit
                }
        }
}
