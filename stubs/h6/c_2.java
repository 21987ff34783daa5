package h6;

/** Stand-in: libphonenumber's NumberParseException under the name R8 gave it (app.voice.PhoneNumbers). */
public final class c_2 extends Exception {
    public c_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
