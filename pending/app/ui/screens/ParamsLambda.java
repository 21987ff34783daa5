/*
 * Holds the arguments for one of two screens in untyped fields and replays them when invoked with
 * a composer. The constructor chosen fixes kind: the ImageVector and String one sets 0 and routes
 * to AssistantScreens.InfoCard, the SupportDocumentsState one sets 1 and routes to
 * ComposeHelpers.documentScreen. invoke casts each Object field back to the type its constructor
 * stored, so the fields must only be filled through these constructors.
 */
package app.ui.screens;

import app.voice3.SupportDocumentsState;

public final class ParamsLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * These fields are Object because their types differ by kind: images and strings for kind 0,
     * document state and function callbacks for kind 1.
     */
    public final Object source;
    public final Object title;
    public final Object subtitle;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Object secondary;
    public final Object tertiary;
    public final int flags;

    public ParamsLambda(androidx.compose.ui.graphics.vector.ImageVector source, String title, String subtitle, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.graphics.vector.ImageVector secondary, String tertiary, int flags) {
        this.kind = 0;
        this.source = source;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flags = flags;
    }

    /**
     * Parameter names do not carry their kind-0 meaning here: title, subtitle and tertiary receive
     * Function1 callbacks and secondary receives a Function0.
     */
    public ParamsLambda(SupportDocumentsState source, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function0 secondary, kotlin.jvm.functions.Function1 title, kotlin.jvm.functions.Function1 subtitle, kotlin.jvm.functions.Function1 tertiary, int flags) {
        this.kind = 1;
        this.source = source;
        this.onAction = onAction;
        this.secondary = secondary;
        this.title = title;
        this.subtitle = subtitle;
        this.tertiary = tertiary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
            {
                androidx.compose.ui.graphics.vector.ImageVector source = (androidx.compose.ui.graphics.vector.ImageVector) this.source;
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                androidx.compose.ui.graphics.vector.ImageVector secondary = (androidx.compose.ui.graphics.vector.ImageVector) this.secondary;
                String tertiary = (String) this.tertiary;
                i0.p_2 composer = (i0.p_2) first;
                ((Integer) second).getClass();
                // flags has bit 0 set before i0.d_2.Y, so flags 4 becomes 5; the kind-1 branch
                // derives its value the same way.
                int changed = i0.d_2.Y(flags | 1);
                AssistantScreens.InfoCard(source, title, subtitle, onAction, secondary, tertiary, composer, changed);
                break;
            }
            default:
            {
                SupportDocumentsState source = (SupportDocumentsState) this.source;
                kotlin.jvm.functions.Function0 secondary = (kotlin.jvm.functions.Function0) this.secondary;
                kotlin.jvm.functions.Function1 title = (kotlin.jvm.functions.Function1) this.title;
                kotlin.jvm.functions.Function1 subtitle = (kotlin.jvm.functions.Function1) this.subtitle;
                kotlin.jvm.functions.Function1 tertiary = (kotlin.jvm.functions.Function1) this.tertiary;
                i0.p_2 composer = (i0.p_2) first;
                ((Integer) second).intValue();
                int changed = i0.d_2.Y(flags | 1);
                // Arguments go out as source, onAction, secondary, title, subtitle, tertiary,
                // which matches this constructor's parameter order rather than the field
                // declaration order.
                ComposeHelpers.documentScreen(source, onAction, secondary, title, subtitle, tertiary, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
