/*
 * Turns a NavigationController into a no-argument callback that navigates to a route picked by
 * mode, handing the controller an ActionLambda built with a mode-specific number. The possible
 * targets are Settings, Goal, VoiceProfile, LiveAssistant and CaseManagement. Goal and
 * VoiceProfile each appear under two modes with different ActionLambda numbers.
 */
package app.ui.screens;

import app.voice3.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navigation.NavigationController;

public final class SettingsNavigator implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final NavigationController controller;

    public SettingsNavigator(NavigationController controller, int i) {
        super();
        this.mode = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Mode 0 goes to Settings, 1 and 2 to Goal, 3 and 5 to VoiceProfile, and 4 to
        // LiveAssistant. Any other value, including negatives, goes to CaseManagement.
        switch(this.mode) {
            case 0: {
                String route = AppRoute.Settings.route;
                ActionLambda block = new ActionLambda(9);
                // The route string is read from AppRoute at call time, and a new ActionLambda is
                // built on every invocation.
                this.controller.navigate(route, block);
                break;
            }
            case 1: {
                String route = AppRoute.Goal.route;
                ActionLambda block = new ActionLambda(12);
                this.controller.navigate(route, block);
                break;
            }
            case 2: {
                String route = AppRoute.Goal.route;
                ActionLambda block = new ActionLambda(16);
                this.controller.navigate(route, block);
                break;
            }
            case 3: {
                String route = AppRoute.VoiceProfile.route;
                ActionLambda block = new ActionLambda(17);
                this.controller.navigate(route, block);
                break;
            }
            case 4: {
                String route = AppRoute.LiveAssistant.route;
                ActionLambda block = new ActionLambda(18);
                this.controller.navigate(route, block);
                break;
            }
            case 5: {
                String route = AppRoute.VoiceProfile.route;
                ActionLambda block = new ActionLambda(19);
                this.controller.navigate(route, block);
                break;
            }
            default: {
                String route = AppRoute.CaseManagement.route;
                ActionLambda block = new ActionLambda(20);
                this.controller.navigate(route, block);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
