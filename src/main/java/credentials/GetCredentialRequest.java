package credentials;

import java.util.List;

/**
 * A credential request holding one or more credential options.
 */
public final class GetCredentialRequest {
    /**
     * A list of get credential options.
     */
    public final List credentialOptions;

    /**
     * Creates a {@code GetCredentialRequest}.
     *
     * @param credentialOptions The list of credential options.
     *
     * @throws IllegalArgumentException If {@code credentialOptions} is empty.
     */
    public GetCredentialRequest(List credentialOptions) {
        // The list is kept as given, not copied; an empty list throws after assignment, and a null
        // list throws NullPointerException at isEmpty.
        this.credentialOptions = credentialOptions;
        if (credentialOptions.isEmpty()) {
            throw new IllegalArgumentException("credentialOptions should not be empty");
        }
    }
}
