/*
 * Produces a fresh initial value for remembered UI state, chosen by the mode given at
 * construction. Most modes wrap a starting value in a snapshot mutable state with structural
 * equality, so writing a value equal to the current one is not treated as a change. Mode 28 yields
 * a plain int state instead, and mode 25 yields Unit itself rather than a state.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class DefaultValueProvider implements Function0 {
    /**
     * Selects the starting value; each invoke builds a new object, so callers share a state only
     * if they keep the one returned.
     */
    public final int mode;

    public DefaultValueProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Object value;
        // Modes 0 to 4, 7, 9 to 11, 13, 20, 21 and 27 start at false, as does any mode not listed,
        // including negatives and values above 28.
        switch (this.mode) {
            case 0:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                // The 0 is boxed to an Integer here, unlike mode 28, which keeps its 0 in an int
                // state without boxing.
                return ComposerUtils.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                // Modes 6, 15, 18, 19, 23 and 24 start with an empty string, while mode 14 starts
                // with the text all.
                return ComposerUtils.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                // Mode 8 is the only mode that starts at true.
                return ComposerUtils.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                // Modes 12, 16, 22 and 26 start with null, so readers of those states must handle
                // a missing value.
                return ComposerUtils.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return ComposerUtils.mutableStateOf("all", SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return ComposerUtils.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return ComposerUtils.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                // The -1L is boxed to a Long, so this state holds a Long rather than an Integer.
                return ComposerUtils.mutableStateOf(-1L, SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                return ComposerUtils.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return ComposerUtils.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                return ComposerUtils.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 23:
                return ComposerUtils.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 24:
                return ComposerUtils.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                // Mode 25 is the only path that reaches the final return, giving Unit.INSTANCE
                // with no state wrapped around it.
                value = Unit.INSTANCE;
                break;
            case 26:
                return ComposerUtils.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            default:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
        return value;
    }
}
