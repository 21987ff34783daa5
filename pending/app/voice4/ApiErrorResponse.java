package app.voice4;

import app.apierror.ApiErrorBase;

/**
 * Error body type that passes all of its fields unchanged to the shared base class.
 */
public final class ApiErrorResponse extends ApiErrorBase {
    public ApiErrorResponse(ApiStatus status, String error, String message, String timestamp, String path, String requestId) {
        super(status, error, message, timestamp, path, requestId);
    }
}
