/*
 * Paints a fixed figure in four caller-given colours: three filled triangle paths through G, one
 * shape through j, three through t0 and two through B. Coordinates are constant fractions of
 * values taken from drawScope.g(). scale is read from its FloatRef on each call, so a change to it
 * shows on the next draw.
 */
package app.ui.screens

import android.graphics.Path

class CanvasIconDrawer(
    private val color1: Long,
    private val color2: Long,
    private val color3: Long,
    private val color4: Long,
    private val scale: kotlin.jvm.internal.Ref.FloatRef
) : Function1<d1.d_2, Unit> {
    // All shapes are placed relative to the canvas size; the oval heights follow the scale.
    override fun invoke(drawScope: d1.d_2) {
            // Each triangle starts with moveTo on the Path held in a, gets two more coordinate
            // pairs through c, and is then closed; with a d value of 200 and a b value of 100,
            // this one starts at (36, 32).
            val leftTriangle = b1.k0_2.h()
            val leftPath: Path = leftTriangle.a
            leftPath.moveTo(a1.f_2.d(drawScope.g()) * 0.18f, a1.f_2.b(drawScope.g()) * 0.32f)
            leftTriangle.c(a1.f_2.d(drawScope.g()) * 0.34f, a1.f_2.b(drawScope.g()) * 0.08f)
            leftTriangle.c(a1.f_2.d(drawScope.g()) * 0.43f, a1.f_2.b(drawScope.g()) * 0.35f)
            leftPath.close()
            val rightTriangle = b1.k0_2.h()
            val rightPath: Path = rightTriangle.a
            rightPath.moveTo(a1.f_2.d(drawScope.g()) * 0.57f, a1.f_2.b(drawScope.g()) * 0.35f)
            rightTriangle.c(a1.f_2.d(drawScope.g()) * 0.67f, a1.f_2.b(drawScope.g()) * 0.08f)
            rightTriangle.c(a1.f_2.d(drawScope.g()) * 0.84f, a1.f_2.b(drawScope.g()) * 0.32f)
            rightPath.close()
            drawScope.G(leftTriangle, color1)
            drawScope.G(rightTriangle, color1)
            // Both arguments to k7.s_2.b come from the d value, so they stay equal whatever the b
            // value is.
            drawScope.j(
                color2,
                m8.e_2.d(a1.f_2.d(drawScope.g()) * 0.16f, a1.f_2.b(drawScope.g()) * 0.24f),
                k7.s_2.g(a1.f_2.d(drawScope.g()) * 0.68f, a1.f_2.b(drawScope.g()) * 0.64f),
                k7.s_2.b(a1.f_2.d(drawScope.g()) * 0.22f, a1.f_2.d(drawScope.g()) * 0.22f)
            )
            drawScope.t0(
                color3,
                a1.f_2.c(drawScope.g()) * 0.07f,
                m8.e_2.d(a1.f_2.d(drawScope.g()) * 0.5f, a1.f_2.b(drawScope.g()) * 0.7f)
            )
            // With a b value of 100, scale 1 gives 20 for the second size argument and scale 0.5
            // gives 10; the first size argument never depends on scale.
            drawScope.B(
                color4,
                m8.e_2.d(a1.f_2.d(drawScope.g()) * 0.25f, a1.f_2.b(drawScope.g()) * 0.4f),
                k7.s_2.g(a1.f_2.d(drawScope.g()) * 0.22f, a1.f_2.b(drawScope.g()) * 0.2f * scale.element)
            )
            drawScope.B(
                color4,
                m8.e_2.d(a1.f_2.d(drawScope.g()) * 0.53f, a1.f_2.b(drawScope.g()) * 0.4f),
                k7.s_2.g(a1.f_2.d(drawScope.g()) * 0.22f, a1.f_2.b(drawScope.g()) * 0.2f * scale.element)
            )
            // These two t0 calls share the 0.045 factor and sit at x factors 0.36 and 0.64,
            // equally far either side of 0.5.
            drawScope.t0(
                color2,
                a1.f_2.c(drawScope.g()) * 0.045f,
                m8.e_2.d(a1.f_2.d(drawScope.g()) * 0.36f, a1.f_2.b(drawScope.g()) * 0.5f)
            )
            drawScope.t0(
                color2,
                a1.f_2.c(drawScope.g()) * 0.045f,
                m8.e_2.d(a1.f_2.d(drawScope.g()) * 0.64f, a1.f_2.b(drawScope.g()) * 0.5f)
            )
            // The apex is at 0.5 and the base corners are at 0.43 and 0.57, each 0.07 from the
            // middle, and the shape is filled with color3.
            val lowerTriangle = b1.k0_2.h()
            val lowerPath: Path = lowerTriangle.a
            lowerPath.moveTo(a1.f_2.d(drawScope.g()) * 0.5f, a1.f_2.b(drawScope.g()) * 0.54f)
            lowerTriangle.c(a1.f_2.d(drawScope.g()) * 0.43f, a1.f_2.b(drawScope.g()) * 0.64f)
            lowerTriangle.c(a1.f_2.d(drawScope.g()) * 0.57f, a1.f_2.b(drawScope.g()) * 0.64f)
            lowerPath.close()
            drawScope.G(lowerTriangle, color3)
    }
}
