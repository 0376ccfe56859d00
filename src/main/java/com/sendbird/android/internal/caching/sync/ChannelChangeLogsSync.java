/*
 * Pulls the current user's group channel change logs from the server page by page and passes each
 * page to a RunLoopHandler. run takes a starting token or timestamp from the TokenDataSource, then
 * requests pages and moves on with each page's token until no more pages remain or loading should
 * stop. An invalid-token error (code 400111) makes it invalidate the stored token and retry with a
 * fresh one, up to a limit. When the loop ends, the lifecycle becomes DONE if every page was read,
 * otherwise DISPOSED. checkValid rejects a source that has neither a token nor a positive default
 * timestamp.
 */
package com.sendbird.android.internal.caching.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.handler.TokenDataSourceKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.message.MyGroupChannelChangeLogRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.params.GroupChannelChangeLogsParams;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

/**
 * Handles synchronization of channel changes
 */
public final class ChannelChangeLogsSync extends BaseSync<ChannelChangeLogsResult> {
    private final GroupChannelChangeLogsParams params;
    private final TokenDataSource tokenDataSource;
    private int retryCount;
    /**
     * Set to true in the constructor and copied onto every change-log request this sync sends.
     */
    private boolean isPaidCall;

    public boolean isPaidCall$sendbird_release() {
        return this.isPaidCall;
    }

    public void setPaidCall$sendbird_release(boolean isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    @Override
    @NonNull
    public String getTag() {
        // Kotlin's simple name is null for anonymous or local classes, so the tag falls back to an
        // empty string.
        String value = Reflection.getOrCreateKotlinClass(this.getClass()).getSimpleName();
        if (value == null) {
            value = "";
        }

        return value;
    }

    public ChannelChangeLogsSync(
            @NonNull SendbirdContext sendbirdContext,
            @NonNull ChannelManager channelManager,
            @NonNull GroupChannelChangeLogsParams params,
            @NonNull TokenDataSource tokenDataSource) {
        super(sendbirdContext, channelManager, null);
        this.params = params;
        this.tokenDataSource = tokenDataSource;
        this.isPaidCall = true;
    }

    @Override
    synchronized public void run(@Nullable RunLoopHandler<ChannelChangeLogsResult> handler) throws SendbirdException {
        // Reset on each run but not after a successful page, so invalid-token failures add up
        // across all pages of one run.
        retryCount = 0;
        Logger.dev(">> ChannelChangeLogsSync::run()");
        changeLifecycle(SyncLifeCycle.RUNNING);

        Either<String, Long> _token = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);

        // With neither a token nor a timestamp, run returns without any request and without the
        // lifecycle change in the finally block.
        if (_token != null) {
            boolean hasMore = true;
            try {
                while (hasMore && shouldContinueLoading()) {
                    Logger.dev("retryCount: " + retryCount);
                    ChannelChangeLogsResult result;
                    try {
                        result = getMyGroupChannelChangeLogsBlocking(_token);

                        CharSequence token = result.getToken();
                        // An empty token ends paging whatever the server reports for hasMore,
                        // since there is nothing left to request with.
                        if (token == null || token.length() == 0) {
                            Logger.INSTANCE.devt(
                                    PredefinedTag.CHANNEL_SYNC,
                                    "token is [" + result.getToken() + "]. turning off hasMore (actual " + result.getHasMore() + ")."
                            );
                            hasMore = false;
                        } else {
                            // From here on requests always use the returned string token,
                            // replacing any starting timestamp.
                            _token = (Either) new Either.Left<>(result.getToken());
                            hasMore = result.getHasMore();
                        }
                    } catch (Exception e) {
                        Logger.dev("channel changelog api error with token: " + e);

                        SendbirdException sendbirdException = e instanceof SendbirdException ? (SendbirdException) e : null;
                        // Only a SendbirdException with code 400111 is retried; any other failure
                        // leaves the loop.
                        boolean isInvalidTokenError = ((sendbirdException != null) && (sendbirdException.getCode() == 400111));
                        if (isInvalidTokenError) {
                            this.tokenDataSource.invalidateToken();
                            // After invalidation a new token or timestamp is read; null means none
                            // remains, and the original error is thrown.
                            _token = TokenDataSourceKt.getTokenOrTs(tokenDataSource);
                            if (_token != null) {
                                ++retryCount;
                                // The first and second invalid-token errors each lead to another
                                // attempt, and the third throws, so three requests fail before run
                                // gives up.
                                if (retryCount >= 3) {
                                    Logger.dev("exceeded max retry count.");
                                    throw sendbirdException;
                                }
                            } else {
                                throw sendbirdException;
                            }
                        } else {
                            // Non-token failures are wrapped in a SendbirdException, which ends
                            // the loop and reaches the finally block with hasMore still true.
                            throw new SendbirdException(e);
                        }
                        // No result exists after a failure, so the handler is skipped and the loop
                        // tries again with the refreshed token.
                        continue;
                    }

                    if (handler != null) {
                        handler.onNext(result);
                    }
                }
            } finally {
                // hasMore is still true if loading was stopped or an exception escaped; that gives
                // DISPOSED, while a finished run gives DONE.
                if (hasMore) {
                    changeLifecycle(SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(SyncLifeCycle.DONE);
                }
            }

            Logger.dev("retryCount: " + retryCount);
        }
    }

    @NonNull
    private final ChannelChangeLogsResult getMyGroupChannelChangeLogsBlocking(@NonNull Either<String, Long> token) throws Exception {
        String message = "getMyGroupChannelChangeLogsBlocking(" + token + ')';
        Logger.dev(message);
        // Each page is requested for the current user over the back-sync HTTP client.
        MyGroupChannelChangeLogRequest request = new MyGroupChannelChangeLogRequest(token, this.params, SendbirdChat.getCurrentUser(), OkHttpType.BACK_SYNC);
        request.setPaidCall$sendbird_release(this.isPaidCall);

        Response response = this.requestOrThrow(request);
        // A success value is parsed as a JsonObject into a result through the ChannelManager. A
        // failure's exception is thrown as it is, so run's catch can inspect its code.
        if (response instanceof Response.Success) {
            ChannelManager channelManager = this.getChannelManager();
            Object value = ((Response.Success) response).getValue();
            return ChannelChangeLogsResult.Companion.newInstance(channelManager, (JsonObject) value);
        } else if (response instanceof Response.Failure) {
            throw (Exception) ((Response.Failure) response).getE();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    protected void checkValid() throws SendbirdException {
        super.checkValid();
        Logger.dev(">> ChannelChangeLogsSync::checkValid()");

        CharSequence token = this.tokenDataSource.getToken();
        // A non-empty token is enough by itself; otherwise the default timestamp must be above
        // zero. A null timestamp counts as -1, so a null token with timestamp 0 throws 400111.
        if (token == null || token.length() == 0) {
            Number number = this.tokenDataSource.getDefaultTimestamp();
            if ((number != null ? number.longValue() : -1L) <= 0L) {
                Logger.dev("token is null or empty (" + this.tokenDataSource.getToken() + ") and defaultTimestamp is less than 0 (" + this.tokenDataSource.getDefaultTimestamp() + ").");
                throw new SendbirdException("Invalid token and ts", 400111);
            }
        }
    }

    @Override
    @NonNull
    public String toString() {
        return "ChannelChangeLogsSync(params=" + this.params + ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }
}
