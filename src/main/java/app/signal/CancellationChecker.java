/*
 * Reports whether an optional CancellationSignal has been canceled, logging an info line when it
 * has or when no signal was given.
 */
package app.signal;

import android.os.CancellationSignal;
import android.util.Log;

public final class CancellationChecker {

    public static boolean checkCanceled(CancellationSignal cancellationSignal) {
        if (cancellationSignal != null) {
            if (!cancellationSignal.isCanceled()) {
                return false;
            }
            Log.i("PlayServicesImpl", "the flow has been canceled");
            return true;
        }
        Log.i("PlayServicesImpl", "No cancellationSignal found");
        return false;
    }
}
