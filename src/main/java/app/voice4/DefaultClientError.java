/*
 * Final ClientFailure subtype whose constructor forwards a FailureContext and five strings
 * unchanged to the superclass.
 */
package app.voice4;

import errors.ClientFailure;

public final class DefaultClientError extends ClientFailure {
    public DefaultClientError(FailureContext source, String str, String str2, String str3, String str4, String str5) {
        super(source, str, str2, str3, str4, str5);
    }
}
