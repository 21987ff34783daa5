package app.ui.screens;

/**
 * Maps an enum ordinal to a switch case label, with 0 meaning no case.
 */
public abstract class PreparingStateMapping {
    // Lookup table used by switches over call.CallPhase.
    public static final int[] $SwitchMap$call$CallPhase;

    static {
        // Sized to the current number of enum constants; a constant no case names stays 0 and
        // falls through to the switch's default.
        int[] mapping = new int[call.CallPhase.values().length];
        // Each slot is written in its own try so a missing enum constant only leaves that one slot
        // at 0.
        try {
            call.CallPhase phase = call.CallPhase.Preparing;
            mapping[phase.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            call.CallPhase phase = call.CallPhase.Preparing;
            mapping[phase.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            call.CallPhase phase = call.CallPhase.Preparing;
            mapping[phase.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            call.CallPhase phase = call.CallPhase.Preparing;
            mapping[phase.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            call.CallPhase phase = call.CallPhase.Preparing;
            mapping[phase.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$call$CallPhase = mapping;
    }
}
