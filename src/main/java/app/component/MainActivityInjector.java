/*
 * Injects MainActivity the first time a context becomes available. It marks the activity as
 * injected, gets the ActivityMessageHandler from the application component reached through the
 * activity's generated component, and assigns it to the activity. Later callbacks do nothing.
 */
package app.component;

import com.nortador.premium.MainActivity;

import dagger.hilt.internal.UnsafeCasts;

import app.listener.AvailabilityListener;
import app.bridge.model.ActivityMessageHandler;

public final class MainActivityInjector implements AvailabilityListener {
    public final MainActivity activity;

    public MainActivityInjector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(android.content.Context context) {
        MainActivity hiltInjectable = activity;
        if (!hiltInjectable.injected) {
            // The flag is set before the lookup, so if the cast or provider call throws, later
            // callbacks do not retry.
            hiltInjectable.injected = true;
            ActivityEntryPoint component = (ActivityEntryPoint) hiltInjectable.generatedComponent();
            hiltInjectable = UnsafeCasts.<MainActivity>unsafeCast(hiltInjectable);
            // The generated component must be an ActivityComponentImpl; the context argument is
            // not used.
            ActivityMessageHandler value = (ActivityMessageHandler) ((ActivityComponentImpl) component).applicationComponent.activityMessageHandlerProvider.get();
            hiltInjectable.activityMessageHandler = value;
        }
    }
}
