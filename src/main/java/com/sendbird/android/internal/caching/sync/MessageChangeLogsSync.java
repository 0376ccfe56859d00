/*
 * Pulls a channel's message change logs from the server in blocking pages, starting from the token
 * or timestamp that the token source yields, and hands each page to the run-loop callback. Each
 * page's updated messages are upserted into the channel cache, and its deleted ids are removed
 * when the channel supports message caching. An invalid-token error makes the source drop its
 * token, and the loop resumes from whatever position it yields next. The whole run holds this
 * instance's lock, and its lifecycle ends as DONE once no more pages remain, otherwise DISPOSED.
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
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.message.ReplyType;
import com.sendbird.android.params.MessageChangeLogsParams;
import com.sendbird.android.params.common.MessagePayloadFilter;
import com.google.gson.JsonObject;

import kotlin.NoWhenBranchMatchedException;

import o.KotlinReflection;

public final class MessageChangeLogsSync extends BaseSync<MessageChangeLogsResult> {
    private final BaseChannel channel;
    private final MessageChangeLogsParams params;
    private final TokenDataSource tokenDataSource;
    /**
     * Counts invalid-token errors within one run and is reset to zero at the start of each run.
     */
    private int retryCount;

    public MessageChangeLogsSync(
        SendbirdContext context,
        ChannelManager channelManager,
        BaseChannel channel,
        MessageChangeLogsParams params,
        TokenDataSource tokenDataSource
    ) {
        super(context, channelManager, null);
        this.channel = channel;
        this.params = params;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public void run(RunLoopHandler<MessageChangeLogsResult> onNext) throws SendbirdException {
        synchronized (this) {
            this.retryCount = 0;

            Logger.dev(">> MessageChangeLogsSync::run() " + this, new Object[0]);

            changeLifecycle(SyncLifeCycle.RUNNING);
            // The starting point is either a token (Left) or a timestamp (Right); when the source
            // yields neither, the fetch loop below is skipped entirely.
            Either tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
            if (tokenOrTs != null) {
                boolean hasMore = true;
                try {
                    while (hasMore && shouldContinueLoading()) {
                        Logger.dev("retryCount: " + this.retryCount, new Object[0]);
                        // Only a timestamp start is checked. After a page succeeds, the position
                        // becomes the returned token, so this check matters on the first pass and
                        // after an invalidation yields a timestamp again.
                        if ((tokenOrTs instanceof Either.Right) && ((Number) ((Either.Right) tokenOrTs).getValue()).longValue() < 0) {
                            SendbirdInvalidArgumentsException error = new SendbirdInvalidArgumentsException("ts should not be a negative value.");
                            Logger.w(error.getMessage());
                            throw error;
                        }

                        MessageChangeLogsResult result;
                        try {
                            result = getMessageChangeLogsBlocking(channel, tokenOrTs, params.getMessagePayloadFilter(), params.getReplyType());
                            tokenOrTs = new Either.Left<>(result.getToken());
                            // An empty token ends the loop even when the server reports more,
                            // because the next request would have no position to continue from.
                            if (result.getToken().length() == 0) {
                                Logger.dev("token is [" + result.getToken() + "]. turning off hasMore (actual " + result.getHasMore() + ").", new Object[0]);
                                hasMore = false;
                            } else {
                                hasMore = result.getHasMore();
                            }
                        } catch (Exception e) {
                            Logger.dev("message changelog api error: " + e, new Object[0]);
                            // An invalid token (400111) is retried with a fresh token or ts, up to 3 times.
                            if (e instanceof SendbirdException && ((SendbirdException) e).getCode() == 400111) {
                                // Trace: the first and second 400111 errors raise the count to 1
                                // and 2 and retry from the refreshed position. The third raises it
                                // to 3 and is rethrown, as is the error when the source has no
                                // token or timestamp left to offer.
                                this.tokenDataSource.invalidateToken();
                                tokenOrTs = TokenDataSourceKt.getTokenOrTs(this.tokenDataSource);
                                if (tokenOrTs == null) {
                                    throw (SendbirdException) e;
                                } else if (++this.retryCount >= 3) {
                                    Logger.dev("exceeded max retry count.", new Object[0]);
                                    throw (SendbirdException) e;
                                }
                            } else {
                                // Every other failure, including a SendbirdException with a
                                // different code, is wrapped in a new SendbirdException.
                                throw new SendbirdException(e);
                            }
                            continue;
                        }
                        // The callback sees only successful pages, after the cache has already
                        // been updated for them.
                        if (onNext != null) {
                            onNext.onNext(result);
                        }
                    }
                } finally {
                    // Stopping while there is more left disposes the sync.
                    if (hasMore) {
                        // Reached on an exception, or when shouldContinueLoading turns false while
                        // pages remain.
                        changeLifecycle(SyncLifeCycle.DISPOSED);
                    } else {
                        changeLifecycle(SyncLifeCycle.DONE);
                    }
                }
                Logger.dev("retryCount: " + this.retryCount, new Object[0]);
            }
        }
    }

    private MessageChangeLogsResult getMessageChangeLogsBlocking(BaseChannel channel, Either<String, Long> tokenOrTs, MessagePayloadFilter messagePayloadFilter, ReplyType replyType) throws Exception {
        // A Success yields the JSON body, and a Failure's error is rethrown below.
        Response<JsonObject> response = requestOrThrow(new MessageChangeLogRequest(
            channel.isOpenChannel(),
            channel.getUrl(),
            tokenOrTs,
            messagePayloadFilter,
            replyType,
            OkHttpType.BACK_SYNC
        ));
        if (response instanceof Response.Success) {
            JsonObject json = (JsonObject) ((Response.Success) response).getValue();

            MessageChangeLogsResult result = MessageChangeLogsResult.Companion.newInstance(
                getContext(),
                getChannelManager(),
                channel,
                json
            );
            // Updates are applied for every channel, but deletions are applied only when the
            // channel supports message caching.
            getChannelManager().getChannelCacheManager$sendbird_release().upsertMessagesAndNotify(channel, result.getUpdatedMessages());
            if (channel.isMessageCacheSupported$sendbird_release()) {
                getChannelManager().getChannelCacheManager$sendbird_release().deleteMessagesByIds(channel.getUrl(), result.getDeletedMessageIds());
            }
            return result;
        }
        if (response instanceof Response.Failure) {
            throw ((Response.Failure) response).getE();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Besides the base checks, a non-empty token or a positive default timestamp is required.
     */
    @Override
    protected void checkValid() throws SendbirdException {
        super.checkValid();

        Logger.dev(">> MessageChangeLogsSync::checkValid()", new Object[0]);
        CharSequence token = (CharSequence) this.tokenDataSource.getToken();
        if (token == null || token.length() == 0) {
            Number defaultTimestamp = this.tokenDataSource.getDefaultTimestamp();
            long defaultTs = -1;
            if (defaultTimestamp != null) {
                defaultTs = defaultTimestamp.longValue();
            }
            // Example: an empty token with a default timestamp of 0 or null (read as -1) throws
            // code 400111, the same code the run loop treats as an invalid token.
            if (defaultTs <= 0) {
                Logger.dev("token is null or empty (" + this.tokenDataSource.getToken() + ") and defaultTimestamp is less than 0 (" + this.tokenDataSource.getDefaultTimestamp() + ").", new Object[0]);
                throw new SendbirdException("Invalid token and ts", 400111);
            }
        }
    }

    @Override
    public String toString() {
        return "MessageChangeLogsSync(channel=" + this.channel.getUrl() + ", params=" + this.params + ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }

    @Override
    public String getTag() {
        // Falls back to an empty string when the Kotlin class has no simple name.
        String tag = KotlinReflection.getKotlinClass(getClass()).getSimpleName();
        return tag == null ? "" : tag;
    }
}
