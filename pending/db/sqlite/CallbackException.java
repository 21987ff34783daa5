/*
 * Unchecked exception that pairs a wrapped throwable with an int callbackName and hands back that
 * same stored throwable from getCause.
 */
package db.sqlite;

public final class CallbackException extends RuntimeException {
    public final Throwable cause;
    public final int callbackName;

    public CallbackException(int callbackName, Throwable cause) {
        super(cause);
        io.ktor.client.request.a_2.t(callbackName, "callbackName");
        this.callbackName = callbackName;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
