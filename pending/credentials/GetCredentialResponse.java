package credentials;

/**
 * Holds the credential returned for a request.
 */
public final class GetCredentialResponse {
    /**
     * Constructs a {@link GetCredentialResponse} object.
     *
     * @param credential the credential returned upon the request
     */
    public GetCredentialResponse(Credential credential) {
        // Null is not rejected here; callers reading credential must allow for it.
        this.credential = credential;
    }

    /** The credential returned from the request. */
    public final Credential credential;
}
