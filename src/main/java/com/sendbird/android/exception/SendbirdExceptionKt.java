/*
 * Tells whether an error's code calls for clearing user data: either the companion reports it as a
 * token-revoke error, or it equals 400302.
 */
package com.sendbird.android.exception;

public final class SendbirdExceptionKt {
    public static final boolean isClearUserDataErrorCode(SendbirdException sendbirdException) {
        o.Preconditions.checkNotNullParameter(sendbirdException, "<this>");
        return SendbirdException.Companion.isTokenRevokeError$sendbird_release(sendbirdException.getCode()) || sendbirdException.getCode() == 400302;
    }
}
