/*
 * Adapts a two-argument call, a composer first and an Integer second, into a call to
 * AssistantScreens.MicrophonePermissionGate with the captured flag, action and flags; both kind
 * values take identical paths, so kind does not change the result.
 */
package app.ui.screens;

public final class FlagContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int flags;

    public FlagContentLambda(boolean flag, kotlin.jvm.functions.Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = kind;
        // first must be an i0.p_2 and second an Integer, or the casts throw ClassCastException;
        // the Integer's value itself is never read.
        i0.p_2 composer = (i0.p_2) first;
        ((Integer) second).getClass();
        switch (i) {
            case 0:
            {
                // Bit 0 of the stored flags is forced on before i0.d_2.Y, so flags 0 becomes 1 and
                // flags 6 becomes 7.
                int changed = i0.d_2.Y(flags | 1);
                AssistantScreens.MicrophonePermissionGate(flag, onAction, composer, changed);
                break;
            }
            default:
            {
                int changed = i0.d_2.Y(flags | 1);
                AssistantScreens.MicrophonePermissionGate(flag, onAction, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
