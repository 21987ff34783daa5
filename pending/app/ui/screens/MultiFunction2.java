/*
 * Packs four slots and a kind, and on invoke casts them for one of three composable calls. kind 0
 * goes to CoroutineCallKt.collectSettings, kind 1 to AssistantScreens.PresentationSection and any
 * other kind to ComposeHelpers.sessionScreen. The composer comes from the first invoke argument.
 * The int passed on is fixed per branch rather than derived from stored values.
 */
package app.ui.screens;

import app.bridge.model.AuthState;
import app.coroutine.CoroutineCallKt;
import app.support.UserSettings;
import app.voice3.CustomerPresentationProfileUiState;
import app.voice3.DocumentViewModel;

/**
 * The field named block does not always hold a kotlin.Function block: in every branch it is cast to a
 * callback or an action.
 */
public final class MultiFunction2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.Function block;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Parameters run first, second, block, third, so the third argument lands in block and the
     * fourth in third; changed is dropped. A value of the wrong type for kind throws
     * ClassCastException at invoke.
     */
    public MultiFunction2(Object first, Object second, kotlin.Function block, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.block = block;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                UserSettings userSettings = (UserSettings) this.first;
                kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.second;
                // For kind 0, block and third are both Function1 and go out as the third and
                // fourth arguments; swapping them would compile and invert the two callbacks.
                kotlin.jvm.functions.Function1 onFirst = (kotlin.jvm.functions.Function1) this.block;
                kotlin.jvm.functions.Function1 onSecond = (kotlin.jvm.functions.Function1) this.third;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                CoroutineCallKt.collectSettings(userSettings, content, onFirst, onSecond, composer, i0.d_2.Y(1));
                break;
            }
            case 1: {
                CustomerPresentationProfileUiState customerPresentationProfileUiState = (CustomerPresentationProfileUiState) this.first;
                AuthState authState = (AuthState) this.second;
                // For kind 1, block holds the Function0 action and third holds a Function3
                // callback.
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.block;
                kotlin.jvm.functions.Function3 callback = (kotlin.jvm.functions.Function3) this.third;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                AssistantScreens.PresentationSection(customerPresentationProfileUiState, authState, action, callback, composer, i0.d_2.Y(1));
                break;
            }
            default: {
                String title = (String) this.first;
                // Here second holds the Function0 and block the Function1, the reverse of how kind
                // 1 uses the slots.
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.second;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.block;
                DocumentViewModel documentViewModel = (DocumentViewModel) this.third;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                // This branch passes i0.d_2.Y(385), where the other two pass i0.d_2.Y(1).
                ComposeHelpers.sessionScreen(title, action, callback, documentViewModel, composer, i0.d_2.Y(385));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
