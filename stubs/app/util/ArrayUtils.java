// Stand-in: kotlin's ArraysKt.copyInto (with its default-argument mask) and fill(0) under the
// invented name the recorder calls.
package app.util;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** copyInto(destination, destinationOffset, startIndex, endIndex); the mask marks defaults. */
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) destinationOffset = 0;
        if ((mask & 4) != 0) startIndex = 0;
        if ((mask & 8) != 0) endIndex = source.length;
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static void zeroize(byte[] bytes) {
        Arrays.fill(bytes, (byte) 0);
    }
}
