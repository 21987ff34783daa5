/*
 * Captures a SupportCasesUiState, eleven callbacks and two flag masks. On each call with a
 * Composer and an Integer, it reruns AssistantScreens.renderScreen with all of them and returns
 * Unit. All four branches of invoke make the same call with the same arguments, so mode changes
 * nothing about what is drawn.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.voice3.SupportCasesUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenRenderer implements Function2 {
    public final int mode;
    public final SupportCasesUiState state;
    public final Function1 firstHandler;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function1 secondHandler;
    public final Function0 fifthAction;
    /**
     * The only three-argument function captured; it is passed as the ninth argument to
     * renderScreen.
     */
    public final Function3 content;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    /**
     * Two masks are kept because renderScreen takes two; only the first gets its low bit set in
     * invoke.
     */
    public final int changed;
    public final int changed1;

    /**
     * Mode is the last parameter, after the two masks; no argument is checked for null.
     */
    public ScreenRenderer(SupportCasesUiState state, Function1 firstHandler, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function1 secondHandler, Function0 fifthAction, Function3 content, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, int changed, int changed1, int mode) {
        super();
        this.mode = mode;
        this.state = state;
        this.firstHandler = firstHandler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.secondHandler = secondHandler;
        this.fifthAction = fifthAction;
        this.content = content;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast happens before the switch, so a non-Composer argument fails whatever
        // the mode.
        var composer = (Composer) obj;
        switch (this.mode) {
            case 0:
                ((Integer) obj2).intValue();
                // The low bit is set on the first mask only: a stored changed of 2 becomes 3,
                // while a changed1 of 2 stays 2, before each goes through updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                AssistantScreens.renderScreen(this.state, this.firstHandler, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.secondHandler, this.fifthAction, this.content, this.thirdHandler, this.fourthHandler, this.fifthHandler, composer, changedFlags, i2);
                break;
            case 1:
                ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                AssistantScreens.renderScreen(this.state, this.firstHandler, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.secondHandler, this.fifthAction, this.content, this.thirdHandler, this.fourthHandler, this.fifthHandler, composer, changedFlags, i2);
                break;
            case 2:
                ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                AssistantScreens.renderScreen(this.state, this.firstHandler, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.secondHandler, this.fifthAction, this.content, this.thirdHandler, this.fourthHandler, this.fifthHandler, composer, changedFlags, i2);
                break;
            default:
                ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                AssistantScreens.renderScreen(this.state, this.firstHandler, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.secondHandler, this.fifthAction, this.content, this.thirdHandler, this.fourthHandler, this.fifthHandler, composer, changedFlags, i2);
                break;
        }
        return Unit.INSTANCE;
    }
}
