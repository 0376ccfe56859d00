package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.channel.query.GroupChannelListQuery;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.channel.ChannelSyncManagerKt;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest;
import com.sendbird.android.internal.pref.LocalCachePrefs;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.Response;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import o.KotlinReflection;
import o.CollectionFunctions;

/**
 * This class is responsible for fetching channels and stores them to the cache.
 *
 * This fetches [GroupChannel]s and passes them as a `List<GroupChannel>` to the run loop handler.
 *
 * One of its special purpose is to support backward sync.
 * [run] performs a backward sync with our server.
 *
 * You can check if this sync has next token via [this.query].
 */
public final class ChannelSync extends BaseSync<ChannelSyncResult> {
    /**
     * Paging state lives on this query: nextBlocking and resetQueryToken rewrite its token and
     * hasNext, so after run the caller can read from it whether a next page remains.
     */
    private final GroupChannelListQuery query;
    private final String syncTag;
    /**
     * Defaults to true and is copied onto every list request this sync sends.
     */
    private boolean isPaidCall = true;

    public ChannelSync(
        SendbirdContext context,
        ChannelManager channelManager,
        GroupChannelListQuery query,
        String syncTag
    ) {
        super(context, channelManager, null);
        this.query = query;
        this.syncTag = syncTag;
    }

    public final GroupChannelListQuery getQuery$sendbird_release() {
        return this.query;
    }

    public final boolean isPaidCall$sendbird_release() {
        return this.isPaidCall;
    }

    public final void setPaidCall$sendbird_release(boolean isPaidCall) {
        this.isPaidCall = isPaidCall;
    }

    /**
     * Fetches channels page by page and passes each page to [onNext].
     *
     * Paging is handled as follows:
     * 1. while there is a next, grab a page
     * 2. pass the page to [onNext]
     * 3. when the api reports an invalid token (400111), reset the paging token and start over; other errors are rethrown
     * 4. at the end, the lifecycle becomes DONE when there is no next left, or DISPOSED otherwise.
     */
    @Override
    public void run(
        RunLoopHandler<ChannelSyncResult> onNext
    ) throws SendbirdException {
        // The whole paging loop holds this instance's lock, so two run calls on the same sync
        // cannot interleave pages or token updates.
        synchronized (this) {
            Logger.dt(PredefinedTag.CHANNEL_SYNC, "[" + this.syncTag + "] query order: " + this.query.getOrder() + ", limit: " + this.query.getLimit() + ", hasNext: " + this.query.getHasNext());
            changeLifecycle(SyncLifeCycle.RUNNING);
            try {
                // Loop while it can, and set the final lifecycle at the end regardless of the result.
                while (shouldContinueLoading()) {
                    List<GroupChannel> fetchedChannels;
                    try {
                        // It returns the result of the fetch directly
                        fetchedChannels = nextBlocking();
                    } catch (Exception e) {
                        // An invalid token (400111) resets the paging token and the fetch starts over.
                        if (e instanceof SendbirdException && ((SendbirdException) e).getCode() == 400111) {
                            // Both the in-memory and the persisted token are cleared and hasNext
                            // is set back to true, so the next fetch starts again from the first
                            // page.
                            resetQueryToken();
                            // Skips onNext for the failed page; the loop condition is checked
                            // again before the retry.
                            continue;
                        } else {
                            // Any other failure ends the run; the finally block below still sets
                            // the final lifecycle.
                            throw new SendbirdException(e, 0, 2, null);
                        }
                    }

                    // Let the callback to handle the fetch result.
                    if (onNext != null) {
                        // The token and hasNext passed here are already updated by nextBlocking,
                        // so they describe the page after this one.
                        onNext.onNext(
                            new ChannelSyncResult(
                                fetchedChannels,
                                this.query.getToken$sendbird_release(),
                                this.query.getHasNext()
                            )
                        );
                    }
                }
            } finally {
                // Only hasNext decides this. An exception, a lifecycle change or turning off the
                // local cache while pages remain all end in DISPOSED.
                if (!this.query.getHasNext()) {
                    changeLifecycle(SyncLifeCycle.DONE);
                } else {
                    changeLifecycle(SyncLifeCycle.DISPOSED);
                }
            }
            // Reached only on a normal exit, so a run that throws does not log this line.
            Logger.dt(PredefinedTag.CHANNEL_SYNC, '[' + this.syncTag + "] Finished running");
        }
    }

    /**
     * It fetches a list of [GroupChannel] and returns it for the caller to manipulate DB rows.
     */
    private List<GroupChannel> nextBlocking() throws Exception {
        Logger.dev(">> ChannelSync::nextBlocking(). hasNext: " + this.query.getHasNext() + ", token: " + this.query.getToken$sendbird_release(), new Object[0]);
        GetGroupChannelListRequest request = new GetGroupChannelListRequest(
            this.query.getToken$sendbird_release(),
            this.query.getLimit(),
            this.query.getIncludeEmpty(),
            this.query.getIncludeFrozen(),
            this.query.getOrder().getValue(),
            this.query.getMetaDataOrderKeyFilter(),
            this.query.getParams$sendbird_release().getFilterMode$sendbird_release(),
            this.query.getParams$sendbird_release().getFilter$sendbird_release(),
            this.query.getUserIdsIncludeFilterQueryType(),
            this.query.getSearchQuery(),
            this.query.getSearchFields(),
            this.query.getCustomTypeStartsWithFilter(),
            this.query.getMyMemberStateFilter(),
            this.query.getChannelUrlsFilter(),
            this.query.getChannelNameContainsFilter(),
            this.query.getCustomTypesFilter(),
            this.query.getIncludeMetadata(),
            this.query.getSuperChannelFilter(),
            this.query.getPublicChannelFilter(),
            this.query.getUnreadChannelFilter(),
            this.query.getHiddenChannelFilter(),
            this.query.getMetaDataKey(),
            this.query.getMetaDataValues(),
            this.query.getMetaDataValueStartsWith(),
            this.query.getIncludeChatNotification(),
            this.query.getCreatedBeforeSec$sendbird_release(),
            this.query.getCreatedAfterSec$sendbird_release(),
            false,
            getContext().getCurrentUser(),
            OkHttpType.BACK_SYNC
        );
        request.setPaidCall$sendbird_release(this.isPaidCall);
        Response<JsonObject> response = requestOrThrow(request);
        if (response instanceof Response.Success) {
            JsonObject json = (JsonObject) ((Response.Success) response).getValue();

            // Update the paging token
            String nextToken = JsonObjectExtensionsKt.getStringOrDefault(json, "next", "");
            // A missing or empty "next" field ends paging after this page.
            if (nextToken.length() == 0) {
                this.query.setHasNext$sendbird_release(false);
            }
            // Stored even when empty, so a finished query holds "" as its token.
            this.query.setToken$sendbird_release(nextToken);

            // Add the response's ts to each channel json.
            Long eventTs = JsonObjectExtensionsKt.getLongOrNull(json, "ts");
            // Each channel object gets the response-level "ts" before the channels are created;
            // when the response has no "ts", none is added.
            List<JsonObject> channelJsons = JsonObjectExtensionsKt.getAsJsonObjectList(json, "channels", CollectionFunctions.valueOf());
            for (JsonObject channelJson : channelJsons) {
                JsonObjectExtensionsKt.addIfNonNull(channelJson, "ts", eventTs);
            }

            // Create the channels through the channel cache manager and keep the group channels.
            List<GroupChannel> groupChannels = new ArrayList<>();
            // Only GroupChannel results are kept; any other channel type returned by the cache
            // manager is dropped.
            for (BaseChannel channel : getChannelManager().getChannelCacheManager$sendbird_release().createChannels(ChannelType.GROUP, channelJsons, false, true)) {
                if (channel instanceof GroupChannel) {
                    groupChannels.add((GroupChannel) channel);
                }
            }
            return groupChannels;
        }
        if (response instanceof Response.Failure) {
            throw ((Response.Failure) response).getE();
        }
        // Reached only if the response is neither a Success nor a Failure.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Helper function that removes the current token and starts fresh again.
     */
    private void resetQueryToken() {
        this.query.setToken$sendbird_release("");
        // The persisted token is keyed by the query order, so only the saved position for this
        // order is cleared.
        LocalCachePrefs.INSTANCE.putString(ChannelSyncManagerKt.lastSyncedToken(this.query.getOrder()), "");
        this.query.setHasNext$sendbird_release(true);
    }

    @Override
    public boolean shouldContinueLoading() {
        Logger.INSTANCE.devt(PredefinedTag.CHANNEL_SYNC, "lifeCycle: " + getLifeCycle() + ", useCache: " + getContext().getUseLocalCache() + ", hasNext: " + this.query.getHasNext(), new Object[0]);
        // All three must hold. Turning off the local cache mid-run stops the loop before the next
        // page is fetched.
        return super.shouldContinueLoading() &&
            getContext().getUseLocalCache() &&
            this.query.getHasNext();
    }

    @Override
    public String toString() {
        return "ChannelSync(query=" + this.query + ") " + super.toString();
    }

    @Override
    public String getTag() {
        String tag = KotlinReflection.Instrument(getClass()).ag$a();
        // A null tag becomes "".
        return tag == null ? "" : tag;
    }
}
