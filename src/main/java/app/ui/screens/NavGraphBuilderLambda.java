/*
 * Supplies one of three navigation destination bodies, selected by kind: 0 draws
 * AssistantScreens.ChoiceSection, 1 draws SecondaryChoiceSection, and any other value draws
 * summaryCard. Each branch takes the same entry, item, composer and number arguments and passes
 * the number only to a_2.w. The first constructor lets the caller choose kind and stores two
 * Function2 values, while the second fixes kind at 2 and stores a CallAssistantUiState and a
 * Function1, which the default branch expects.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;

public final class NavGraphBuilderLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    /**
     * content and extra are untyped because the first constructor stores Function2 values in them
     * and the second stores a CallAssistantUiState and a Function1.
     */
    public final Object content;
    public final kotlin.Function extra;

    /**
     * kind comes from the caller; any value other than 0 or 1 reaches the default branch, which
     * casts content to CallAssistantUiState and extra to Function1.
     */
    public NavGraphBuilderLambda(kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function2 extra, int kind) {
        this.kind = kind;
        this.action = action;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (kind) {
            case 0:
            {
                l.h_2 entry = (l.h_2) first;
                h4.h_2 item = (h4.h_2) second;
                i0.p_2 composer = (i0.p_2) third;
                io.ktor.client.request.a_2.w((Number) fourth, entry, "$this$composable", item, "it");
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.content;
                kotlin.jvm.functions.Function2 extra = (kotlin.jvm.functions.Function2) this.extra;
                AssistantScreens.ChoiceSection(this.action, content, extra, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
            {
                l.h_2 entry = (l.h_2) first;
                h4.h_2 item = (h4.h_2) second;
                i0.p_2 composer = (i0.p_2) third;
                io.ktor.client.request.a_2.w((Number) fourth, entry, "$this$composable", item, "it");
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.content;
                kotlin.jvm.functions.Function2 extra = (kotlin.jvm.functions.Function2) this.extra;
                AssistantScreens.SecondaryChoiceSection(this.action, content, extra, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                l.h_2 entry = (l.h_2) first;
                h4.h_2 item = (h4.h_2) second;
                i0.p_2 composer = (i0.p_2) third;
                io.ktor.client.request.a_2.w((Number) fourth, entry, "$this$composable", item, "it");
                CallAssistantUiState content = (CallAssistantUiState) this.content;
                kotlin.jvm.functions.Function1 extra = (kotlin.jvm.functions.Function1) this.extra;
                // summaryCard takes the state first and the action second, the reverse of the
                // action-first order used by the other two branches.
                AssistantScreens.summaryCard(content, this.action, extra, composer, 0);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public NavGraphBuilderLambda(CallAssistantUiState content, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 extra) {
        this.kind = 2;
        this.content = content;
        this.action = action;
        this.extra = extra;
    }
}
