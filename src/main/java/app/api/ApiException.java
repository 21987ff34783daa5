package app.api;

public final class ApiException extends java.lang.Exception {

    public final String message;
    // The HTTP status the server answered with; 0 when the failure carries no status.
    public final int status;

    public ApiException(String str) {
        super(str);
        this.message = str;
        this.status = 0;
    }

    public ApiException(int status, String message) {
        super(message);
        this.message = message;
        this.status = status;
    }

    @Override
    public final String getMessage() {
        // Returns the stored field, the same string passed to super.
        return message;
    }
}
