/*
 * ClientFailure subtype that passes status, error, message, timestamp, path and request id
 * unchanged to its parent.
 */
package app.voice4;

import errors.ClientFailure;

public final class ApiErrorResponse extends ClientFailure {
    public ApiErrorResponse(FailureContext status, String error, String message, String timestamp, String path, String requestId) {
        super(status, error, message, timestamp, path, requestId);
    }
}
