/*
 * Builds, once at class load, a fixed lookup from the Play Services FIDO2 ErrorCode values to
 * ErrorMapper instances, each made with its own int argument. Twelve ErrorCodeEntry pairs are
 * collected in an array and handed to MapUtils.mapOf, and the resulting LinkedHashMap is kept in
 * the public static errorMap for callers to query by code.
 */
package webauthn.error;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

import java.util.LinkedHashMap;

import collections.MapUtils;

import core.ErrorCodeEntry;

import credential.ErrorMapper;

public abstract class Fido2ErrorMap {
    public static final LinkedHashMap errorMap;

    static {
        // The array length must match the twelve assignments below, since any slot left unset
        // would reach mapOf as null.
        ErrorCodeEntry[] entries = new ErrorCodeEntry[12];
        entries[0] = new ErrorCodeEntry(ErrorCode.UNKNOWN_ERR, new ErrorMapper(26));
        entries[1] = new ErrorCodeEntry(ErrorCode.ABORT_ERR, new ErrorMapper(0));
        entries[2] = new ErrorCodeEntry(ErrorCode.ATTESTATION_NOT_PRIVATE_ERR, new ErrorMapper(16));
        entries[3] = new ErrorCodeEntry(ErrorCode.CONSTRAINT_ERR, new ErrorMapper(1));
        entries[4] = new ErrorCodeEntry(ErrorCode.DATA_ERR, new ErrorMapper(3));
        entries[5] = new ErrorCodeEntry(ErrorCode.INVALID_STATE_ERR, new ErrorMapper(10));
        entries[6] = new ErrorCodeEntry(ErrorCode.ENCODING_ERR, new ErrorMapper(4));
        entries[7] = new ErrorCodeEntry(ErrorCode.NETWORK_ERR, new ErrorMapper(12));
        entries[8] = new ErrorCodeEntry(ErrorCode.NOT_ALLOWED_ERR, new ErrorMapper(14));
        entries[9] = new ErrorCodeEntry(ErrorCode.NOT_SUPPORTED_ERR, new ErrorMapper(17));
        entries[10] = new ErrorCodeEntry(ErrorCode.SECURITY_ERR, new ErrorMapper(22));
        entries[11] = new ErrorCodeEntry(ErrorCode.TIMEOUT_ERR, new ErrorMapper(24));
        // Being a LinkedHashMap, errorMap iterates in the order its entries were inserted.
        errorMap = MapUtils.mapOf(entries);
    }
}
