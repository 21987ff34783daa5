/*
 * Captures everything ScreenComposables.mainScreen takes, a view model, a boolean and ninety-two
 * further objects, mostly callbacks, so the main screen can be drawn later from one object that
 * receives only a composer and a changed value. The constructor copies each parameter into a final
 * field of the same name. invoke passes all ninety-four fields to mainScreen in declaration order,
 * followed by the composer and a flags value. Nothing changes between calls, so every invoke draws
 * with the same captured values.
 */
package app.ui.screens;

public final class MainScreenContent implements functions.SuspendFunction2 {
    /**
     * Passed first to mainScreen, ahead of the boolean flag in second place.
     */
    public final viewmodel.AppViewModel state;
    public final boolean flag;
    /**
     * The callback fields come in five types: forty-seven functions.Action, thirty-six
     * functions.ValueCallback, five functions.SuspendFunction2, two functions.Callback and one
     * functions.ThreeArgFunction. The numeric suffix only counts the appearances of each type in
     * order.
     */
    public final functions.Action action1;
    public final functions.Action action2;
    public final functions.Action action3;
    public final functions.Action action4;
    /**
     * ValueCallback fields take one value when called, in the way BooleanCallback passes its
     * boolean to ValueCallback.invoke.
     */
    public final functions.ValueCallback callback1;
    /**
     * The first of five functions.SuspendFunction2 fields. That interface's invoke takes two
     * arguments, as this class's own invoke takes a composer and a changed value; block1 is the
     * 8th argument to mainScreen.
     */
    public final functions.SuspendFunction2 block1;
    public final functions.Action action5;
    public final functions.ValueCallback callback2;
    public final functions.ValueCallback callback3;
    public final functions.Action action6;
    public final functions.Action action7;
    public final functions.ValueCallback callback4;
    public final functions.Action action8;
    public final functions.Action action9;
    public final functions.Action action10;
    public final functions.Action action11;
    public final functions.Action action12;
    public final functions.ValueCallback callback5;
    /**
     * The only ScreenActions field. It is the 21st argument to mainScreen, between callback5 and
     * action13, and must keep that position when neighbouring fields change.
     */
    public final ScreenActions actions;
    public final functions.Action action13;
    public final functions.Action action14;
    public final functions.Action action15;
    public final functions.Action action16;
    public final functions.Action action17;
    public final functions.Action action18;
    public final functions.ValueCallback callback6;
    public final functions.ValueCallback callback7;
    public final functions.ValueCallback callback8;
    public final functions.Action action19;
    public final functions.Action action20;
    public final functions.ValueCallback callback9;
    public final functions.ValueCallback callback10;
    public final functions.ValueCallback callback11;
    public final functions.ValueCallback callback12;
    public final functions.Action action21;
    /**
     * listener1 and listener2 are the only functions.Callback fields, passed 38th and 62nd.
     */
    public final functions.Callback listener1;
    public final functions.ValueCallback callback13;
    public final functions.Action action22;
    public final functions.Action action23;
    public final functions.Action action24;
    public final functions.Action action25;
    public final functions.Action action26;
    public final functions.Action action27;
    public final functions.ValueCallback callback14;
    public final functions.Action action28;
    public final functions.Action action29;
    public final functions.ValueCallback callback15;
    /**
     * block2 is passed 50th, between callback15 and action30.
     */
    public final functions.SuspendFunction2 block2;
    public final functions.Action action30;
    public final functions.ValueCallback callback16;
    public final functions.ValueCallback callback17;
    public final functions.Action action31;
    public final functions.ValueCallback callback18;
    public final functions.ValueCallback callback19;
    public final functions.ValueCallback callback20;
    public final functions.Action action32;
    public final functions.Action action33;
    public final functions.Action action34;
    public final functions.Action action35;
    public final functions.Callback listener2;
    public final functions.Action action36;
    public final functions.Action action37;
    public final functions.Action action38;
    public final functions.ValueCallback callback21;
    public final functions.ValueCallback callback22;
    public final functions.ValueCallback callback23;
    public final functions.Action action39;
    public final functions.ValueCallback callback24;
    public final functions.ValueCallback callback25;
    public final functions.ValueCallback callback26;
    /**
     * transform1 is the single functions.ThreeArgFunction and is passed 73rd, between callback26
     * and callback27.
     */
    public final functions.ThreeArgFunction transform1;
    public final functions.ValueCallback callback27;
    public final functions.ValueCallback callback28;
    public final functions.ValueCallback callback29;
    public final functions.ValueCallback callback30;
    /**
     * block3 is passed 78th.
     */
    public final functions.SuspendFunction2 block3;
    public final functions.ValueCallback callback31;
    public final functions.ValueCallback callback32;
    public final functions.ValueCallback callback33;
    public final functions.ValueCallback callback34;
    public final functions.ValueCallback callback35;
    public final functions.Action action40;
    public final functions.ValueCallback callback36;
    public final functions.Action action41;
    public final functions.Action action42;
    /**
     * block4 and block5 are passed 88th and 89th, between action42 and action43.
     */
    public final functions.SuspendFunction2 block4;
    public final functions.SuspendFunction2 block5;
    public final functions.Action action43;
    public final functions.Action action44;
    public final functions.Action action45;
    public final functions.Action action46;
    /**
     * action47 is the 94th and last captured value. The composer and flags follow it in the
     * mainScreen call.
     */
    public final functions.Action action47;

    /**
     * Takes the ninety-four values in field declaration order, plus a trailing int. Many
     * neighbouring parameters share a type; functions.Action alone accounts for forty-seven.
     * Swapping two of them at a call site still compiles but wires a handler into the wrong slot,
     * so call sites must be checked against this order.
     */
    public MainScreenContent(viewmodel.AppViewModel state, boolean flag, functions.Action action1, functions.Action action2,
            functions.Action action3, functions.Action action4, functions.ValueCallback callback1,
            functions.SuspendFunction2 block1, functions.Action action5, functions.ValueCallback callback2,
            functions.ValueCallback callback3, functions.Action action6, functions.Action action7,
            functions.ValueCallback callback4, functions.Action action8, functions.Action action9,
            functions.Action action10, functions.Action action11, functions.Action action12,
            functions.ValueCallback callback5, ScreenActions actions, functions.Action action13,
            functions.Action action14, functions.Action action15, functions.Action action16,
            functions.Action action17, functions.Action action18, functions.ValueCallback callback6,
            functions.ValueCallback callback7, functions.ValueCallback callback8, functions.Action action19,
            functions.Action action20, functions.ValueCallback callback9, functions.ValueCallback callback10,
            functions.ValueCallback callback11, functions.ValueCallback callback12, functions.Action action21,
            functions.Callback listener1, functions.ValueCallback callback13, functions.Action action22,
            functions.Action action23, functions.Action action24, functions.Action action25,
            functions.Action action26, functions.Action action27, functions.ValueCallback callback14,
            functions.Action action28, functions.Action action29, functions.ValueCallback callback15,
            functions.SuspendFunction2 block2, functions.Action action30, functions.ValueCallback callback16,
            functions.ValueCallback callback17, functions.Action action31, functions.ValueCallback callback18,
            functions.ValueCallback callback19, functions.ValueCallback callback20, functions.Action action32,
            functions.Action action33, functions.Action action34, functions.Action action35,
            functions.Callback listener2, functions.Action action36, functions.Action action37,
            functions.Action action38, functions.ValueCallback callback21, functions.ValueCallback callback22,
            functions.ValueCallback callback23, functions.Action action39, functions.ValueCallback callback24,
            functions.ValueCallback callback25, functions.ValueCallback callback26,
            functions.ThreeArgFunction transform1, functions.ValueCallback callback27,
            functions.ValueCallback callback28, functions.ValueCallback callback29,
            functions.ValueCallback callback30, functions.SuspendFunction2 block3,
            functions.ValueCallback callback31, functions.ValueCallback callback32,
            functions.ValueCallback callback33, functions.ValueCallback callback34,
            functions.ValueCallback callback35, functions.Action action40, functions.ValueCallback callback36,
            functions.Action action41, functions.Action action42, functions.SuspendFunction2 block4,
            functions.SuspendFunction2 block5, functions.Action action43, functions.Action action44,
            functions.Action action45, functions.Action action46, functions.Action action47, int i) {
        // Plain copies with no null checks, so a null argument is stored as it is and reaches
        // mainScreen unchanged.
        this.state = state;
        this.flag = flag;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.action4 = action4;
        this.callback1 = callback1;
        this.block1 = block1;
        this.action5 = action5;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.action6 = action6;
        this.action7 = action7;
        this.callback4 = callback4;
        this.action8 = action8;
        this.action9 = action9;
        this.action10 = action10;
        this.action11 = action11;
        this.action12 = action12;
        this.callback5 = callback5;
        // Each assignment mirrors the parameter list. Keep this block in step with it when a value
        // is added or removed.
        this.actions = actions;
        this.action13 = action13;
        this.action14 = action14;
        this.action15 = action15;
        this.action16 = action16;
        this.action17 = action17;
        this.action18 = action18;
        this.callback6 = callback6;
        this.callback7 = callback7;
        this.callback8 = callback8;
        this.action19 = action19;
        this.action20 = action20;
        this.callback9 = callback9;
        this.callback10 = callback10;
        this.callback11 = callback11;
        this.callback12 = callback12;
        this.action21 = action21;
        this.listener1 = listener1;
        this.callback13 = callback13;
        this.action22 = action22;
        this.action23 = action23;
        this.action24 = action24;
        this.action25 = action25;
        this.action26 = action26;
        this.action27 = action27;
        this.callback14 = callback14;
        this.action28 = action28;
        this.action29 = action29;
        this.callback15 = callback15;
        this.block2 = block2;
        this.action30 = action30;
        this.callback16 = callback16;
        this.callback17 = callback17;
        this.action31 = action31;
        this.callback18 = callback18;
        this.callback19 = callback19;
        this.callback20 = callback20;
        this.action32 = action32;
        this.action33 = action33;
        this.action34 = action34;
        this.action35 = action35;
        this.listener2 = listener2;
        this.action36 = action36;
        this.action37 = action37;
        this.action38 = action38;
        this.callback21 = callback21;
        this.callback22 = callback22;
        this.callback23 = callback23;
        this.action39 = action39;
        this.callback24 = callback24;
        this.callback25 = callback25;
        this.callback26 = callback26;
        this.transform1 = transform1;
        this.callback27 = callback27;
        this.callback28 = callback28;
        this.callback29 = callback29;
        this.callback30 = callback30;
        this.block3 = block3;
        this.callback31 = callback31;
        this.callback32 = callback32;
        this.callback33 = callback33;
        this.callback34 = callback34;
        this.callback35 = callback35;
        this.action40 = action40;
        this.callback36 = callback36;
        this.action41 = action41;
        this.action42 = action42;
        this.block4 = block4;
        this.block5 = block5;
        this.action43 = action43;
        this.action44 = action44;
        this.action45 = action45;
        this.action46 = action46;
        this.action47 = action47;
    }

    /**
     * Draws the main screen from the captured values. The changed argument is only cast to
     * Integer, which throws for any other type. The flags come from updateChangedFlags applied to
     * the constant 1, so mainScreen receives the same flags on every call.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        runtime.UiComposer uiComposer = (runtime.UiComposer) composer;
        ((Integer) changed).getClass();
        int flags = runtime.RecomposeFlags.updateChangedFlags(1);
        // Arguments go out in exact declaration order: state 1st, flag 2nd, action1 3rd, actions
        // 21st, transform1 73rd, action47 94th, then the composer 95th and flags 96th. Adding a
        // value means adding a field, a constructor parameter, an assignment and an argument here,
        // each in the matching position, to match mainScreen's signature.
        ScreenComposables.mainScreen(this.state, this.flag, this.action1, this.action2, this.action3, this.action4, this.callback1, this.block1, this.action5, this.callback2, this.callback3, this.action6, this.action7, this.callback4, this.action8, this.action9, this.action10, this.action11, this.action12, this.callback5, this.actions, this.action13, this.action14, this.action15, this.action16, this.action17, this.action18, this.callback6, this.callback7, this.callback8, this.action19, this.action20, this.callback9, this.callback10, this.callback11, this.callback12, this.action21, this.listener1, this.callback13, this.action22, this.action23, this.action24, this.action25, this.action26, this.action27, this.callback14, this.action28, this.action29, this.callback15, this.block2, this.action30, this.callback16, this.callback17, this.action31, this.callback18, this.callback19, this.callback20, this.action32, this.action33, this.action34, this.action35, this.listener2, this.action36, this.action37, this.action38, this.callback21, this.callback22, this.callback23, this.action39, this.callback24, this.callback25, this.callback26, this.transform1, this.callback27, this.callback28, this.callback29, this.callback30, this.block3, this.callback31, this.callback32, this.callback33, this.callback34, this.callback35, this.action40, this.callback36, this.action41, this.action42, this.block4, this.block5, this.action43, this.action44, this.action45, this.action46, this.action47, uiComposer, flags);
        // Returns the shared unit instance; the result carries no data.
        return core.UnitValue.INSTANCE;
    }
}
