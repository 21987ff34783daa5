/*
 * Supplies an Android drag shadow whose picture comes from a caller-supplied draw block and whose
 * size comes from a packed size value. onDrawShadow points a fresh DrawContext's parameters at the
 * platform canvas, the stored density, left-to-right direction and the stored size, runs the
 * block, then puts the previous parameter values back. onProvideShadowMetrics turns the same size
 * into pixels and puts the touch point at the shadow's centre.
 */
package app.ui.dragdrop;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import colorspace.AndroidCanvas;
import colorspace.CanvasHolder;
import colorspace.DrawCanvas;
import drawing.DrawContext;
import drawing.DrawParams;
import geometry.packed.Density;
import geometry.packed.DensityScope;
import geometry.packed.LayoutDirection;
import geometry.size.SizeUtils;
import kotlin.jvm.functions.Function1;

public final class ShadowBuilder extends View.DragShadowBuilder {

    public final DensityScope density;

    public final long size;

    public final Function1 drawBlock;

    public ShadowBuilder(DensityScope density, long size, Function1 drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawContext drawContext = new DrawContext();
        Canvas emptyCanvas = CanvasHolder.canvas;
        AndroidCanvas canvasHolder = new AndroidCanvas();
        canvasHolder.canvas = canvas;

        DrawParams params = drawContext.params;

        Density oldDensity = params.density;
        LayoutDirection oldLayoutDirection = params.layoutDirection;
        DrawCanvas oldCanvas = params.canvas;
        long oldSize = params.size;

        // All four parameters are swapped in before the block runs, so the block reads this
        // builder's density, direction, canvas and size.
        params.density = density;
        params.layoutDirection = LayoutDirection.Ltr;
        params.canvas = canvasHolder;
        params.size = size;

        // save and restore on the wrapper bracket only the block's drawing; the parameters are
        // reset afterwards.
        canvasHolder.save();
        drawBlock.invoke(drawContext);
        canvasHolder.restore();

        params.density = oldDensity;
        params.layoutDirection = oldLayoutDirection;
        params.canvas = oldCanvas;
        params.size = oldSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long size = this.size;
        float width = SizeUtils.width(size);
        DensityScope densityScope = density;
        // Each side is divided by the density before roundToPx; for example, width 200 at density
        // 2 becomes roundToPx(100).
        outShadowSize.set(densityScope.roundToPx(width / densityScope.getDensity()), densityScope.roundToPx(SizeUtils.height(size) / densityScope.getDensity()));
        // Integer division picks the centre, so a 101 by 51 shadow is touched at 50, 25.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
