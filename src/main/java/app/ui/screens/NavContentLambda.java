/*
 * Supplies the body of a navigation destination: invoking it with two further arguments, a
 * composer and a changed number reuses or builds a SettingsNavigator for the captured
 * NavigationController, then renders AssistantScreens.TranscriptScreen with the captured state,
 * screen model and callbacks. The controller never reaches the screen itself; the remembered
 * SettingsNavigator takes its place in the argument list, right after onTenth. Every field is
 * final, and the screen is always given a changed value of 0.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.voice3.CallAssistantUiState;

public final class NavContentLambda implements Function4 {
    public final boolean enabled;
    public final ScreenModel navigator;
    public final Function1 option1;
    public final Function0 option10;
    public final Function0 option11;
    public final Function0 option12;
    public final Function0 option13;
    public final Function0 option14;
    public final Function0 option15;
    public final Function0 option16;
    public final Function1 option17;
    public final Function0 option18;
    public final Function0 option19;
    public final Function1 option2;
    public final Function1 option3;
    public final Function0 option4;
    public final Function0 option5;
    public final Function1 option6;
    public final Function1 option7;
    public final Function1 option8;
    public final Function1 option9;
    public final Function2 contentLambda;
    public final CallAssistantUiState state;
    public final Function1 titleContent;
    /**
     * Read only to build the remembered SettingsNavigator in invoke; it is not passed to
     * TranscriptScreen.
     */
    public final navigation.NavigationController repository;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final Function0 onFifth;
    public final Function0 onSixth;
    public final Function0 onSeventh;
    public final Function0 onEighth;
    public final Function0 onNinth;
    public final Function0 onTenth;
    public final Function1 icon;
    public final Function1 label;
    public final Function0 onEleventh;
    public final Function0 onTwelfth;
    public final Function0 onThirteenth;
    public final Function0 onFourteenth;

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        l.h_2 navScope = (l.h_2) scopeObject;
        h4.h_2 navEntry = (h4.h_2) entryObject;
        i0.p_2 composer = (i0.p_2) composerObject;
        // The changed number, the scope and the entry are handed to this helper together with two
        // name strings; any result is discarded.
        io.ktor.client.request.a_2.w((Number) changedObject, navScope, "$this$composable", navEntry, "it");
        composer.X(-412416116);
        navigation.NavigationController repository = this.repository;
        boolean repositoryChanged = composer.h(repository);
        Object remembered = composer.M();
        // A new SettingsNavigator with mode 5 is built and stored with h0 when h(repository)
        // returns true or M() returns the i0.l_2.a marker; otherwise the value from M() is reused
        // as the navigator.
        if (repositoryChanged || remembered == i0.l_2.a) {
            remembered = new SettingsNavigator(repository, 5);
            composer.h0(remembered);
        }
        // The stored value is cast to Function0, so whatever was remembered must be callable with
        // no arguments.
        Function0 settingsNavigator = (Function0) remembered;
        composer.q(false);
        // Each field is copied into a final local before the call; the copies hold the same
        // references, so the screen sees exactly what the constructor received.
        final boolean enabled = this.enabled;
        final Function0 onFirst = this.onFirst;
        final Function0 onSecond = this.onSecond;
        final Function1 onThird = this.onThird;
        final Function1 onFourth = this.onFourth;
        final Function0 onFifth = this.onFifth;
        final Function0 onSixth = this.onSixth;
        final Function0 onSeventh = this.onSeventh;
        final Function0 onEighth = this.onEighth;
        final Function0 onNinth = this.onNinth;
        final Function1 titleContent = this.titleContent;
        final ScreenModel navigator = this.navigator;
        final Function0 onTenth = this.onTenth;
        final Function1 icon = this.icon;
        final Function1 label = this.label;
        final Function0 onEleventh = this.onEleventh;
        final Function0 onTwelfth = this.onTwelfth;
        final Function0 onThirteenth = this.onThirteenth;
        final Function0 onFourteenth = this.onFourteenth;
        final Function1 option1 = this.option1;
        final Function1 option2 = this.option2;
        final Function1 option3 = this.option3;
        final Function0 option4 = this.option4;
        final Function0 option5 = this.option5;
        final Function1 option6 = this.option6;
        final Function1 option7 = this.option7;
        final Function1 option8 = this.option8;
        final Function1 option9 = this.option9;
        final Function0 option10 = this.option10;
        final Function2 contentLambda = this.contentLambda;
        final Function0 option11 = this.option11;
        final Function0 option12 = this.option12;
        final Function0 option13 = this.option13;
        final Function0 option14 = this.option14;
        final Function0 option15 = this.option15;
        final Function0 option16 = this.option16;
        final Function1 option17 = this.option17;
        final Function0 option18 = this.option18;
        final Function0 option19 = this.option19;
        // Argument order mirrors the constructor except that settingsNavigator stands where
        // repository does; many neighbours share Function0 or Function1, so a swapped pair
        // compiles yet wires the wrong action, and the trailing 0 is the fixed changed value.
        AssistantScreens.TranscriptScreen(this.state, enabled, onFirst, onSecond, onThird, onFourth, onFifth, onSixth, onSeventh, onEighth, onNinth, titleContent, navigator, onTenth, settingsNavigator, icon, label, onEleventh, onTwelfth, onThirteenth, onFourteenth, option1, option2, option3, option4, option5, option6, option7, option8, option9, option10, contentLambda, option11, option12, option13, option14, option15, option16, option17, option18, option19, composer, 0);
        return Unit.INSTANCE;
    }

    /**
     * All forty-one parameters are stored unchanged; keep this list, the fields and the
     * TranscriptScreen call in step when adding or removing one.
     */
    public NavContentLambda(CallAssistantUiState state, boolean enabled, Function0 onFirst, Function0 onSecond, Function1 onThird, Function1 onFourth, Function0 onFifth, Function0 onSixth, Function0 onSeventh, Function0 onEighth, Function0 onNinth, Function1 titleContent, ScreenModel navigator, Function0 onTenth, navigation.NavigationController repository, Function1 icon, Function1 label, Function0 onEleventh, Function0 onTwelfth, Function0 onThirteenth, Function0 onFourteenth, Function1 option1, Function1 option2, Function1 option3, Function0 option4, Function0 option5, Function1 option6, Function1 option7, Function1 option8, Function1 option9, Function0 option10, Function2 contentLambda, Function0 option11, Function0 option12, Function0 option13, Function0 option14, Function0 option15, Function0 option16, Function1 option17, Function0 option18, Function0 option19) {
        this.state = state;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.onEighth = onEighth;
        this.onNinth = onNinth;
        this.titleContent = titleContent;
        this.navigator = navigator;
        this.onTenth = onTenth;
        this.repository = repository;
        this.icon = icon;
        this.label = label;
        this.onEleventh = onEleventh;
        this.onTwelfth = onTwelfth;
        this.onThirteenth = onThirteenth;
        this.onFourteenth = onFourteenth;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.option9 = option9;
        this.option10 = option10;
        this.contentLambda = contentLambda;
        this.option11 = option11;
        this.option12 = option12;
        this.option13 = option13;
        this.option14 = option14;
        this.option15 = option15;
        this.option16 = option16;
        this.option17 = option17;
        this.option18 = option18;
        this.option19 = option19;
    }
}
