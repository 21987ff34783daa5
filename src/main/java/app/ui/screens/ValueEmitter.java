/*
 * Calls the stored consumer with a constant chosen by mode and returns Unit, ignoring the
 * consumer's own result. The constants are Boolean flags, route strings from AppRoute, null or an
 * InputMode entry.
 */
package app.ui.screens;

import app.support.InputMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Callbacks that pass a fixed value to the consumer.
public final class ValueEmitter implements Function0 {
    public final int mode;

    public final Function1 consumer;

    public ValueEmitter(int i, Function1 function1) {
        this.mode = i;
        this.consumer = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mapping: modes 0, 1, 7 and 10 send TRUE; 8 and 9 send FALSE; 2 to 4 send the
        // LiveAssistant route, 5 CaseManagement and 6 DirectVoice; 11 and 12 send null; 13 sends
        // InputMode.Talk; any other value, negatives included, sends InputMode.Letter.
        switch (this.mode) {
            case 0:
                this.consumer.invoke(Boolean.TRUE);
                break;
            case 1:
                this.consumer.invoke(Boolean.TRUE);
                break;
            case 2:
                Function1 function1 = this.consumer;
                // consumer is a raw Function1, so nothing here checks that it accepts the type a
                // mode sends; a consumer expecting a Boolean that receives a route string is not
                // caught at this point.
                String ROUTE = AppRoute.LiveAssistant.route;
                function1.invoke(ROUTE);
                break;
            case 3:
                Function1 function12 = this.consumer;
                String ROUTE2 = AppRoute.LiveAssistant.route;
                function12.invoke(ROUTE2);
                break;
            case 4:
                Function1 function13 = this.consumer;
                String ROUTE3 = AppRoute.LiveAssistant.route;
                function13.invoke(ROUTE3);
                break;
            case 5:
                Function1 function14 = this.consumer;
                String ROUTE4 = AppRoute.CaseManagement.route;
                function14.invoke(ROUTE4);
                break;
            case 6:
                Function1 function15 = this.consumer;
                String ROUTE5 = AppRoute.DirectVoice.route;
                function15.invoke(ROUTE5);
                break;
            case 7:
                this.consumer.invoke(Boolean.TRUE);
                break;
            case 8:
                this.consumer.invoke(Boolean.FALSE);
                break;
            case 9:
                this.consumer.invoke(Boolean.FALSE);
                break;
            case 10:
                this.consumer.invoke(Boolean.TRUE);
                break;
            case 11:
                this.consumer.invoke(null);
                break;
            case 12:
                this.consumer.invoke(null);
                break;
            case 13:
                this.consumer.invoke(InputMode.Talk);
                break;
            default:
                this.consumer.invoke(InputMode.Letter);
                break;
        }
        return Unit.INSTANCE;
    }
}
