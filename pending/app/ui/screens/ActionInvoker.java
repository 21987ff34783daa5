/*
 * Packs the arguments for one of two row composables into a single object and replays them when it
 * is called with a composer. Kinds 0 and 1 draw a support-case row through
 * SupportCaseViews.supportCaseRow. Kind 2 draws a contextual intent result card through
 * ScreenComposables.intentResultCard. The fields first, second and third hold different types
 * depending on kind, so each branch of invoke casts them back.
 */
package app.ui.screens;

public final class ActionInvoker implements functions.SuspendFunction2 {
    /**
     * Selects the branch in invoke. The support-case constructor takes kind from its caller, so
     * that caller must pass 0 or 1; any other value reaches the default branch and throws when a
     * SupportCase is cast to ContextualIntentResult.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final functions.Action onResult;
    public final Object third;

    public ActionInvoker(app.support.SupportCase supportCase, Boolean selected, boolean enabled, functions.Action onResult, functions.ValueCallback onChange, int i, int kind) {
        this.kind = kind;
        this.first = supportCase;
        this.second = selected;
        this.enabled = enabled;
        this.onResult = onResult;
        this.third = onChange;
    }

    /**
     * Fixes kind at 2 and stores the intent result in first and the two strings in second and
     * third, which is the layout the default branch of invoke reads back.
     */
    public ActionInvoker(app.bridge.model.ContextualIntentResult intentResult, boolean enabled, String firstText, String secondText, functions.Action onResult, int i) {
        this.kind = 2;
        this.first = intentResult;
        this.enabled = enabled;
        this.second = firstText;
        this.third = secondText;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        runtime.UiComposer uiComposer = (runtime.UiComposer) composer;
        ((Integer) changed).getClass();
        // The flags come from the constant 1, not from the incoming changed value. That value is
        // only cast to Integer above, which throws for any other type.
        int flags = runtime.RecomposeFlags.updateChangedFlags(1);
        switch (this.kind) {
            // Kinds 0 and 1 take the same path.
            case 0:
                app.support.SupportCase supportCase = (app.support.SupportCase) this.first;
                Boolean selected = (Boolean) this.second;
                functions.ValueCallback callback = (functions.ValueCallback) this.third;
                SupportCaseViews.supportCaseRow(supportCase, selected, this.enabled, this.onResult, callback, uiComposer, flags);
                break;
            case 1:
                app.support.SupportCase otherCase = (app.support.SupportCase) this.first;
                Boolean otherSelected = (Boolean) this.second;
                functions.ValueCallback otherCallback = (functions.ValueCallback) this.third;
                SupportCaseViews.supportCaseRow(otherCase, otherSelected, this.enabled, this.onResult, otherCallback, uiComposer, flags);
                break;
            default:
                app.bridge.model.ContextualIntentResult intentResult = (app.bridge.model.ContextualIntentResult) this.first;
                String firstText = (String) this.second;
                String secondText = (String) this.third;
                ScreenComposables.intentResultCard(intentResult, this.enabled, firstText, secondText, this.onResult, uiComposer, flags);
                break;
        }
        return core.UnitValue.INSTANCE;
    }
}
