/*
 * Turns a composer call into one of three screen functions, chosen by kind, and casts its three
 * stored objects to the types that function needs. Kind 0 shows AssistantScreens.SheetContent,
 * kind 1 shows summaryCard, and any other kind forwards to b0_2.v.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;
import app.voice3.VoiceProfileViewModel;
import i0.d_2;
import i0.p_2;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import q0.a_2;
import r6.b0_2;

public final class PipelineInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Function second;
    public final Object third;

    public PipelineInvoker(Object first, Function second, Object third, int arg, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 1 and stores the Function0 in third and the Function1 in second, the reverse of
     * the parameter order. This matches the casts in case 1.
     */
    public PipelineInvoker(CallAssistantUiState state, Function0 action, Function1 callback, int arg) {
        this.kind = 1;
        this.first = state;
        this.third = action;
        this.second = callback;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch(kind) {
            case 0:
                // If the stored objects don't match the kind, these casts throw ClassCastException
                // when the content is invoked, not when it is constructed.
                CallAssistantUiState uiState = (CallAssistantUiState) this.first;
                Function1 onPurchase = (Function1) this.second;
                Function1 onResetPurchase = (Function1) this.third;
                p_2 composer = (p_2) o;
                ((Integer) o2).getClass();
                AssistantScreens.SheetContent(uiState, onPurchase, onResetPurchase, composer, d_2.Y(1));
                break;
            case 1:
                uiState = (CallAssistantUiState) this.first;
                Function0 action = (Function0) this.third;
                Function1 function1 = (Function1) this.second;
                composer = (p_2) o;
                ((Integer) o2).getClass();
                AssistantScreens.summaryCard(uiState, action, function1, composer, d_2.Y(1));
                break;
            default:
                Function2 content = (Function2) this.first;
                a_2 composableLambda = (a_2) this.second;
                VoiceProfileViewModel viewModel = (VoiceProfileViewModel) this.third;
                composer = (p_2) o;
                ((Integer) o2).getClass();
                // This path passes d_2.Y(49), unlike the d_2.Y(1) used by the other two kinds.
                b0_2.v(content, composableLambda, viewModel, composer, d_2.Y(49));
                break;
        }
        return Unit.INSTANCE;
    }

}
