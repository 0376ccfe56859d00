/*
 * Chooses between a token and a timestamp: a non-empty token comes back as Left, otherwise a
 * non-null default timestamp comes back as Right, otherwise null.
 */
package com.sendbird.android.internal.handler;

import com.sendbird.android.internal.utils.Either;
import kotlin.jvm.internal.Intrinsics;


public final class TokenDataSourceKt {
    public static final Either<String, Long> getTokenOrTs(final TokenDataSource tokenDataSource) {
        Intrinsics.checkNotNullParameter(tokenDataSource, "<this>");
        final String token = tokenDataSource.getToken();
        // an empty token counts as no token
        final String nonEmptyToken = token == null || token.length() == 0 ? null : token;
        if (nonEmptyToken != null) {
            return new Either.Left<String, Long>(nonEmptyToken);
        }
        // For example, token "" and timestamp 5 give Right(5), while token "abc" gives Left("abc")
        // whatever the timestamp.
        final Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
        if (defaultTimestamp != null) {
            return new Either.Right<String, Long>(defaultTimestamp);
        }
        return null;
    }
}
