/*
 * Holds two strings and three ints and, on each invoke, hands them unchanged to
 * AssistantScreens.QuotaProgress. The composer and the int from i0.d_2.Y go with them.
 */
package app.ui.screens;

// Recomposition entry for the quota progress content.
public final class InfoTextLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final int index;
    public final int count;
    public final int style;
    public final String body;

    public InfoTextLambda(String title, int index, int count, int style, String body, int changed) {
        this.title = title;
        this.index = index;
        this.count = count;
        this.style = style;
        this.body = body;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i0.p_2 composer = (i0.p_2) composerObject;
        // Computed from a fixed constant on every call, not from changedObject.
        int flags = i0.d_2.Y(24583);
        AssistantScreens.QuotaProgress(title, index, count, style, body, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
