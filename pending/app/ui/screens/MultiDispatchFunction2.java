/*
 * Keeps three untyped slots, an int of flags and a kind, and on invoke casts the slots for one of
 * three composable calls. kind 0 renders ComposeUiUtils.CallStatusBanner, kind 1
 * AssistantScreens.SectionCard, and any other kind ComposeHelpers.actionButton. Each call gets
 * flags with its lowest bit set.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;

public final class MultiDispatchFunction2 implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;
    public final int kind;

    /**
     * The caller must put the types matching kind into first, second and third; a mismatch shows
     * up as ClassCastException at invoke, not here.
     */
    public MultiDispatchFunction2(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                CallAssistantUiState callAssistantUiState = (CallAssistantUiState) this.first;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.second;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.third;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                // For kind 0 the slots hold state, action and modifier in that order, and they
                // reach CallStatusBanner in the same order.
                ComposeUiUtils.CallStatusBanner(callAssistantUiState, action, modifier, composer, i0.d_2.Y(this.flags | 1));
                break;
            }
            case 1: {
                String title = (String) this.first;
                String subtitle = (String) this.second;
                q0.a_2 content = (q0.a_2) this.third;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                AssistantScreens.SectionCard(title, subtitle, content, composer, i0.d_2.Y(this.flags | 1));
                break;
            }
            default: {
                // This branch reads the icon from third and the action from second, though
                // actionButton takes label, icon, action; the second constructor stores them to
                // match.
                String label = (String) this.first;
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.third;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.second;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).intValue();
                ComposeHelpers.actionButton(label, icon, action, composer, i0.d_2.Y(this.flags | 1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Fixes kind at 2 so invoke takes the default branch, and stores action in second and icon in
     * third, the slots that branch reads. For example, label "Call" with an icon and a Function0
     * ends up as actionButton("Call", icon, action, ...).
     */
    public MultiDispatchFunction2(String label, androidx.compose.ui.graphics.vector.ImageVector icon, kotlin.jvm.functions.Function0 action, int flags) {
        this.kind = 2;
        this.first = label;
        this.third = icon;
        this.second = action;
        this.flags = flags;
    }
}
