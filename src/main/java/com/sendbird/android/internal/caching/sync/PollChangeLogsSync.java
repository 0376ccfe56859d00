/*
 * Pulls poll change logs for one channel page by page, starting from a stored token or, when there
 * is none, a default timestamp from the token source. run holds this object's lock for the whole
 * loop. Each page is fetched with a blocking request, applied to the channel cache's poll data,
 * then passed to the optional handler. Each page's token drives the next request, and an empty
 * token or no further pages ends the loop. The lifecycle moves to RUNNING, then to DONE when
 * paging finished, or to DISPOSED when it stopped with pages still pending.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdInvalidArgumentsException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.handler.TokenDataSourceKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.commands.Request;
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

public final class PollChangeLogsSync extends BaseSync<PollChangeLogsResult> {
    /**
     * Counts invalid-token retries within a single run. It is reset at the start of every run, so
     * the limit applies per run.
     */
    private int retryCount;
    private final BaseChannel channel;
    private final TokenDataSource tokenDataSource;

    public PollChangeLogsSync(SendbirdContext context, ChannelManager channelManager, BaseChannel channel,
            TokenDataSource tokenDataSource) {
        super(context, channelManager, null);
        this.channel = channel;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void run(BaseSync.RunLoopHandler<PollChangeLogsResult> handler) throws SendbirdException {
        synchronized (this) {
            retryCount = 0;
            Logger.dev(">> PollChangeLogsSync::run()");
            String token = tokenDataSource.getToken();
            Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
            // With no usable token and a missing or negative default timestamp there is nothing to
            // start from, so the sync ends as DONE without a request. For example, token "" with a
            // null timestamp compares -1 < 0 and returns.
            if ((token == null || token.length() == 0)
                    && (defaultTimestamp != null ? defaultTimestamp : -1L) < 0L) {
                Logger.dev("token: (" + tokenDataSource.getToken() + ") and defaultTimestamp :("
                        + tokenDataSource.getDefaultTimestamp() + ").");
                changeLifecycle(BaseSync.SyncLifeCycle.DONE);
                return;
            }
            changeLifecycle(BaseSync.SyncLifeCycle.RUNNING);

            boolean hasMore = true;
            Either tokenOrTimestamp = TokenDataSourceKt.getTokenOrTs(tokenDataSource);
            // If the source yields neither a token nor a timestamp, run returns here after the
            // lifecycle was already set to RUNNING.
            if (tokenOrTimestamp == null) {
                return;
            }

            try {
                // The loop also stops once the base sync reports that loading should not continue,
                // leaving hasMore true.
                while (hasMore && shouldContinueLoading()) {
                    Logger.dev("retryCount: " + retryCount);
                    // Only the timestamp side is checked: a negative timestamp is rejected with an
                    // invalid-arguments exception before any request is sent.
                    if (tokenOrTimestamp instanceof Either.Right
                            && ((Number) ((Either.Right) tokenOrTimestamp).getValue()).longValue() < 0L) {
                        SendbirdInvalidArgumentsException e = new SendbirdInvalidArgumentsException(
                                "ts should not be a negative value.");
                        Logger.w(e.getMessage());
                        throw e;
                    }
                    PollChangeLogsResult result;
                    try {
                        result = getPollChangeLogsBlocking(channel, tokenOrTimestamp);
                        // After any success the next request uses the returned token, even if this
                        // one was sent with a timestamp.
                        tokenOrTimestamp = new Either.Left<>(result.getToken());
                        // An empty token cannot address a next page, so paging stops even if the
                        // server reports more.
                        if (result.getToken().length() == 0) {
                            Logger.dev("token is [" + result.getToken() + "]. turning off hasMore (actual "
                                    + result.getHasMore() + ").");
                            hasMore = false;
                        } else {
                            hasMore = result.getHasMore();
                        }
                    } catch (Exception exception) {
                        Logger.dev("channel changelog api error: " + exception);
                        SendbirdException sendbirdException = exception instanceof SendbirdException
                                ? (SendbirdException) exception : null;
                        // only an invalid token (400111) is retried with a fresh token or timestamp
                        if (sendbirdException == null || sendbirdException.getCode() != 400111) {
                            // Any other failure, including a non-Sendbird exception, ends the loop
                            // wrapped in a new SendbirdException.
                            throw new SendbirdException(exception);
                        }
                        // Drops the stored token and re-reads a token or timestamp, then loops
                        // without calling the handler. The count goes 1, 2, then 3 on the third
                        // consecutive invalid-token failure, which rethrows, so there are three
                        // attempts in all.
                        tokenDataSource.invalidateToken();
                        tokenOrTimestamp = TokenDataSourceKt.getTokenOrTs(tokenDataSource);
                        if (tokenOrTimestamp == null) {
                            throw sneakyThrow(exception);
                        }
                        if (++retryCount >= 3) {
                            Logger.dev("exceeded max retry count.");
                            throw sneakyThrow(exception);
                        }
                        continue;
                    }
                    if (handler != null) {
                        handler.onNext(result);
                    }
                }
            } catch (Throwable t) {
                // The lifecycle is set before rethrowing: DISPOSED if pages were still expected,
                // DONE otherwise. For example, a handler that throws on the last page leaves DONE.
                // The throwable is then rethrown unwrapped.
                if (hasMore) {
                    changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(BaseSync.SyncLifeCycle.DONE);
                }
                throw sneakyThrow(t);
            }
            // On a normal exit, hasMore is still true only when shouldContinueLoading stopped the
            // loop, so that case is reported as DISPOSED.
            if (hasMore) {
                changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED);
            } else {
                changeLifecycle(BaseSync.SyncLifeCycle.DONE);
            }
            Logger.dev("retryCount: " + retryCount);
        }
    }

    /**
     * Sends the request with the channel's open-channel flag, URL and token or timestamp. On
     * success it writes the updated polls into the cached messages before returning, so the cache
     * is current before the handler sees the page. A failure throws its carried exception, and any
     * other response type throws NoWhenBranchMatchedException.
     */
    private PollChangeLogsResult getPollChangeLogsBlocking(BaseChannel channel, Either<String, Long> tokenOrTimestamp)
            throws Exception {
        Response<JsonObject> response = requestOrThrow((Request) new PollChangeLogsRequest(
                channel.isOpenChannel(), channel.getUrl(), tokenOrTimestamp));
        if (response instanceof Response.Success) {
            PollChangeLogsResult result = new PollChangeLogsResult(getContext(),
                    (JsonObject) ((Response.Success) response).getValue());
            getChannelManager().getChannelCacheManager$sendbird_release()
                    .updateMessagesWithPolls(channel.getUrl(), result.getUpdatedPolls());
            return result;
        }
        if (response instanceof Response.Failure) {
            throw ((Response.Failure) response).getE();
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String toString() {
        return "PollChangeLogsSync(channel=" + channel.getUrl() + ", tokenDataSource=" + tokenDataSource + ") "
                + super.toString();
    }

    // rethrows any throwable without wrapping it, regardless of the declared exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
