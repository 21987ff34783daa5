/*
 * Builds, once at class initialization, an int table sized to the number of EvidenceType constants
 * and fills its first five slots with 1 through 5.
 */
package app.ui.screens;

import app.support.EvidenceType;

// Ordinal-to-case table used by switches over EvidenceType.
public abstract class EvidenceTypeMap {
    public static final int[] $SwitchMap$app$support$EvidenceType;

    static {
        // Slots past index 4 keep the default 0, and the writes to indexes 0 to 4 assume at least
        // five EvidenceType constants.
        int[] mapping = new int[EvidenceType.values().length];
        // Each write sits in its own try, so a NoSuchFieldError while reading
        // EvidenceType.Evidence skips only that slot and leaves it 0.
        try {
            EvidenceType type = EvidenceType.Evidence;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EvidenceType type = EvidenceType.Evidence;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EvidenceType type = EvidenceType.Evidence;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EvidenceType type = EvidenceType.Evidence;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EvidenceType type = EvidenceType.Evidence;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$support$EvidenceType = mapping;
    }
}
