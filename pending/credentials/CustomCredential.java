package credentials;

import android.os.Bundle;

/**
 * A credential whose data structure is defined by its type.
 */
public class CustomCredential extends Credential {
    /**
     * Constructs a {@link CustomCredential} object.
     *
     * @param type the credential type
     * @param data the credential data in {@link Bundle} format
     *
     * @throws IllegalArgumentException If type is empty
     */
    public CustomCredential(String type, Bundle data) {
        // The super call runs before the check, so an empty type still reaches Credential before
        // the exception is thrown.
        super(type, data);
        if (type.length() <= 0) {
            throw new IllegalArgumentException("type should not be empty");
        }
    }
}
