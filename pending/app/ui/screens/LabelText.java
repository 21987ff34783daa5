/*
 * Draws the captured text through f0.o7_2.b, in one of three forms chosen by index. Index 0 adds
 * 14 of padding through b_2.h and takes a color and a text style from what composer.k returns for
 * f0.i1_2.a and f0.u7_2.a. Index 2 adds 9 horizontal and 4 vertical padding through b_2.i, with
 * another style and other fixed ints. Every other index draws the text with all defaults. Each
 * branch first tests the change flags and, when the test and composer.D() both hold, calls only
 * composer.R().
 */
package app.ui.screens;

// Text content for the captured string; the index picks padding and style.
public final class LabelText implements kotlin.jvm.functions.Function2 {
    /**
     * Passed as the first argument of f0.o7_2.b in every branch.
     */
    public final String text;
    /**
     * 0 and 2 select styled branches. 1, 3 and every value outside 0 to 3 give the same plain
     * text, because cases 1, 3 and default make identical calls.
     */
    public final int index;

    public LabelText(String text, int index) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Read before the switch, so a non-Number changedObject throws for every index.
        int changedFlags = ((Number) changedObject).intValue();
        switch (this.index) {
            case 0:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    // Only bits 0 and 1 count. Flags 2 or 6 give 2 and may skip through
                    // composer.D(); flags 0, 1 or 3 never skip.
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Passed as a float to b_2.h with Modifier.Companion; the resulting
                        // modifier becomes the second argument of the text call.
                        float padding = 14;
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.Modifier.Companion, padding);
                        // Both values come from composer.k on each non-skipped pass, so field s
                        // and field k are re-read every time rather than stored in this object.
                        long color = ((f0.g1_2) composer.k(f0.i1_2.a)).s;
                        c2.k0_2 style = ((f0.t7_2) composer.k(f0.u7_2.a)).k;
                        f0.o7_2.b(
                                text,
                                modifier,
                                color,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                style,
                                composer,
                                48,
                                0,
                                65528);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Only the text and the composer are non-default here. Cases 3 and default
                        // repeat this call exactly.
                        f0.o7_2.b(
                                text,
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
                                131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Passed to b_2.i in this order, horizontal before vertical.
                        float horizontal = 9;
                        float vertical = 4;
                        androidx.compose.ui.Modifier modifier =
                                androidx.compose.foundation.layout.b_2.i(androidx.compose.ui.Modifier.Companion, horizontal, vertical);
                        // Reads field o from the same lookup that case 0 reads field k from. No
                        // color is read here, so 0L goes in its place.
                        c2.k0_2 style = ((f0.t7_2) composer.k(f0.u7_2.a)).o;
                        f0.o7_2.b(
                                text,
                                modifier,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                2,
                                false,
                                1,
                                0,
                                style,
                                composer,
                                48,
                                3120,
                                55292);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Identical to case 1.
                        f0.o7_2.b(
                                text,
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
                                131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Also reached for negative indices and any index above 3.
                        f0.o7_2.b(
                                text,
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
                                131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
