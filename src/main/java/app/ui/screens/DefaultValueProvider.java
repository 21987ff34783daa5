package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposerUtils;
import runtime.StatePolicy;

/**
 * Factory for initial state holders, selected by mode and used as a remember initializer. Each
 * call returns a fresh holder, so the caller must remember the result to keep it across
 * recompositions.
 */
public final class DefaultValueProvider implements Function0 {
    public final int mode;

    public DefaultValueProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        Object value;
        switch (this.mode) {
            case 0:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 1:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 2:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 3:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 4:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 5:
                // Boxed 0 held in a generic structural state, unlike case 28, which uses a
                // primitive int holder.
                return ComposerUtils.mutableStateOf(0, StatePolicy.STRUCTURAL);
            case 6:
                return ComposerUtils.mutableStateOf("", StatePolicy.STRUCTURAL);
            case 7:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 8:
                return ComposerUtils.mutableStateOf(Boolean.TRUE, StatePolicy.STRUCTURAL);
            case 9:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 10:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 11:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 12:
                return ComposerUtils.mutableStateOf(null, StatePolicy.STRUCTURAL);
            case 13:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 14:
                return ComposerUtils.mutableStateOf("all", StatePolicy.STRUCTURAL);
            case 15:
                return ComposerUtils.mutableStateOf("", StatePolicy.STRUCTURAL);
            case 16:
                return ComposerUtils.mutableStateOf(null, StatePolicy.STRUCTURAL);
            case 17:
                // -1L starts as a Long, so readers must cast to Long, not Integer.
                return ComposerUtils.mutableStateOf(-1L, StatePolicy.STRUCTURAL);
            case 18:
                return ComposerUtils.mutableStateOf("", StatePolicy.STRUCTURAL);
            case 19:
                return ComposerUtils.mutableStateOf("", StatePolicy.STRUCTURAL);
            case 20:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 21:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 22:
                return ComposerUtils.mutableStateOf(null, StatePolicy.STRUCTURAL);
            case 23:
                return ComposerUtils.mutableStateOf("", StatePolicy.STRUCTURAL);
            case 24:
                return ComposerUtils.mutableStateOf("", StatePolicy.STRUCTURAL);
            case 25:
                // The only case that returns no state holder; callers get Unit itself.
                value = Unit.INSTANCE;
                break;
            case 26:
                return ComposerUtils.mutableStateOf(null, StatePolicy.STRUCTURAL);
            case 27:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
            case 28:
                // Returns a MutableIntState rather than a structural MutableState; consumers must
                // use the int accessor type.
                return ComposerUtils.mutableIntStateOf(0);
            // Any unlisted mode, including negatives, yields a false Boolean state.
            default:
                return ComposerUtils.mutableStateOf(Boolean.FALSE, StatePolicy.STRUCTURAL);
        }
        return value;
    }
}
