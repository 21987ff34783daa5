package credentials;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

/**
 * A provider that can answer credential requests.
 */
public interface CredentialProvider {

    /**
     * Handles a credential request.
     *
     * @param context the calling context
     * @param request the credential request
     * @param cancellationSignal the signal for observing cancellation requests
     * @param onResultExecutor the executor for delivering the result
     * @param callback the callback that receives the result
     */
    void onGetCredential(
            Context context, GetCredentialRequest request,
            CancellationSignal cancellationSignal,
            Executor onResultExecutor,
            CredentialCallback callback);

    /**
     * Returns whether this provider is available on the device.
     */
    boolean isAvailableOnDevice();
}
