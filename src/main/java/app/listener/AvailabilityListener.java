/*
 * Adapts OnContextAvailableListener to an onAvailable method; the default onContextAvailable
 * forwards the context unchanged, so implementers write only onAvailable.
 */
package app.listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs once the activity has a context, before its onCreate; Hilt injects the activity here.
 */
public interface AvailabilityListener extends OnContextAvailableListener {
    void onAvailable(Context context);

    @Override
    default void onContextAvailable(Context context) {
        onAvailable(context);
    }
}
