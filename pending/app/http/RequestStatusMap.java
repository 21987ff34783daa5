/*
 * Builds a static lookup table the first time the class loads. The table is sized from
 * HashCombiner.values(9) and fills nine slots with case numbers 1 to 9.
 */
package app.http;

import util.HashCombiner;

public abstract class RequestStatusMap {

    // Maps enum ordinals to the case indices used by switch statements
    public static final int[] ordinals;

    static {
        // The array length follows the returned array, so any slot past index 8 keeps the default
        // 0.
        int[] values = new int[HashCombiner.values(9).length];
        try {
            values[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            values[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        // The mapping is not in index order: index 6 gets case 3, so indices 2 to 5 shift to cases
        // 4 to 7.
        try {
            values[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            values[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            values[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            values[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            values[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            values[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            values[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        // The field is published only after every slot has been written.
        ordinals = values;
    }
}
