/*
 * Packs two floats into one long, x in the high 32 bits and y in the low 32, and does
 * component-wise math on that form without allocating objects. The static helpers work on raw long
 * values, while a PackedVector2 instance wraps one such long and derives equality, hashing and its
 * px/sec text from it.
 */
package geometry.packed;

public final class PackedVector2 {
    public final long value;

    public PackedVector2(long value) {
        this.value = value;
    }

    // Bit 1 of the mask keeps base's x, bit 2 keeps base's y.
    public static long pack(long base, float x, float y, int mask) {
        int bitMask = mask;

        // For example, mask 3 takes both components from base and mask 0 packs x and y exactly as
        // given.
        float resolvedX = (bitMask & 1) != 0 ? Float.intBitsToFloat((int) (base >> 32)) : x;
        bitMask = mask;
        float resolvedY = (bitMask & 2) != 0 ? Float.intBitsToFloat((int) (base & 0xFFFFFFFFL)) : y;

        // y's raw bits are masked to 32 before the OR, so the sign extension of a negative y
        // cannot overwrite x in the high word.
        return ((long) Float.floatToRawIntBits(resolvedX) << 32) |
                (Float.floatToRawIntBits(resolvedY) & 0xFFFFFFFFL);
    }

    public static final float x(long value) {
        return Float.intBitsToFloat((int) (value >> 32));
    }

    public static final float y(long value) {
        return Float.intBitsToFloat((int) (value & 0xFFFFFFFFL));
    }

    public static final long minus(long lhs, long rhs) {
        // Each component is unpacked, subtracted as a float and repacked the same way as in pack.
        float resultX = Float.intBitsToFloat((int) (lhs >> 32)) - Float.intBitsToFloat((int) (rhs >> 32));
        float resultY = Float.intBitsToFloat((int) (lhs & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (rhs & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(resultX) << 32) |
                (Float.floatToRawIntBits(resultY) & 0xFFFFFFFFL);
    }

    public static final long plus(long lhs, long rhs) {
        float resultX = Float.intBitsToFloat((int) (rhs >> 32)) + Float.intBitsToFloat((int) (lhs >> 32));
        float resultY = Float.intBitsToFloat((int) (rhs & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (lhs & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(resultX) << 32) |
                (Float.floatToRawIntBits(resultY) & 0xFFFFFFFFL);
    }

    public static String format(long value) {
        return "(" + PackedVector2.x(value) + ", " + PackedVector2.y(value) + ") px/sec";
    }

    @Override
    public final boolean equals(Object o) {
        // Equality compares raw bits, so 0.0 and -0.0 give unequal vectors while the same NaN bit
        // pattern compares equal.
        return o instanceof PackedVector2 && this.value == ((PackedVector2) o).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
