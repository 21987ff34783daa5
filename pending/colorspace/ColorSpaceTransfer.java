/*
 * Adapts an Android ColorSpace to DoubleMapper by applying one of its transfer functions to each
 * value.
 */
package colorspace;

import android.graphics.ColorSpace;

import mapping.DoubleMapper;

public final class ColorSpaceTransfer implements DoubleMapper {
    public final int mode;
    public final ColorSpace colorSpace;

    public ColorSpaceTransfer(ColorSpace colorSpace, int mode) {
        this.mode = mode;
        this.colorSpace = colorSpace;
    }

    // Mode 0 applies the space's OETF, any other mode its EOTF.
    @Override
    public final double transfer(double input) {
        switch (mode) {
            case 0:
                // The cast requires an RGB space. Any other ColorSpace throws ClassCastException
                // on the first call rather than at construction.
                return ((ColorSpace.Rgb) colorSpace).getOetf().applyAsDouble(input);
            default:
                return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(input);
        }
    }
}
