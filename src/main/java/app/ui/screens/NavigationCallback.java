package app.ui.screens;

/**
 * The case list's call callback, as ComposableScreen remembers it: hands a support case and its
 * prepared text to the check, and opens the Goal screen only when the check accepts them. It is
 * PanelAction's kind 3 (pending, with panels of other screens), with the options lambda the
 * navigation lambdas use for a single top entry (ActionLambda 13).
 */
public final class NavigationCallback implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 check;
    public final navigation.NavigationController controller;

    public NavigationCallback(kotlin.jvm.functions.Function2 check, navigation.NavigationController controller) {
        this.check = check;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object supportCase, Object text) {
        if ((Boolean) this.check.invoke(supportCase, text)) {
            this.controller.navigate(AppRoute.Goal.route, new app.voice3.ActionLambda(13));
        }
        return kotlin.Unit.INSTANCE;
    }
}
