package app.api;

public final class ApiException extends java.lang.Exception {

    public final String message;

    public ApiException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        // Returns the stored field, the same string passed to super.
        return message;
    }
}
