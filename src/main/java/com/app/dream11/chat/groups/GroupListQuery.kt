/*
 * Adapts a Sendbird GroupChannelCollection to IChatGroupList. Each fetchGroupList subscription
 * loads one page and converts every channel to an IChatChannel with the data extractor. The page
 * is emitted as a single ChannelData tagged INSERT, followed by completion, and load errors are
 * mapped through the extractor. Automator builds skip Sendbird and emit the MobitoSendbird chat
 * list instead. dispose releases the collection at most once.
 */
package com.app.dream11.chat.groups

import com.app.dream11.chat.ChatFeatureContants
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupList
import com.sendbird.android.collection.GroupChannelCollection
import o.SendbirdStore
import common.BuildFlags
import io.reactivex.Observable

class GroupListQuery(
    private val query: GroupChannelCollection,
    private val dataExtractor: ISendbirdDataExtractor
) : IChatGroupList {
    private var isDisposed = false

    /**
     * Because this is lazy, MobitoSendbird is only built the first time an automator build
     * fetches.
     */
    private val mobitoSendbird by lazy {
        MobitoSendbird(
            mobitoSendbird = SendbirdStore,
            dataExtractor = dataExtractor
        )
    }

    override fun fetchGroupList(): Observable<ChannelData> {
        return Observable.create { subscriber ->
            // Automator builds take the chat list from MobitoSendbird instead of loading from Sendbird
            if (BuildFlags.isAutomatorBuild) {
                subscriber.onNext(
                    ChannelData(mobitoSendbird.getChatList(), ChannelEvent.INSERT)
                )
                subscriber.onComplete()
                return@create
            }
            // Each subscription calls loadMore once, so repeated fetches walk through the pages.
            // The callback does nothing if the subscriber has already been disposed.
            query.loadMore { channels, e ->
                if (!subscriber.isDisposed) {
                    if (e == null) {
                        val selectedChannels = mutableListOf<IChatChannel>()
                        // If channels is null with no error, an empty INSERT list is emitted
                        // instead of an error.
                        channels?.let {
                            for (channel in channels) {
                                selectedChannels.add(
                                    ChatFeatureContants.getChannelFromGroupChannel(
                                        channel,
                                        dataExtractor
                                    )
                                )
                            }
                        }
                        if (!subscriber.isDisposed) {
                            subscriber.onNext(ChannelData(selectedChannels, ChannelEvent.INSERT))
                        }
                    } else {
                        if(!subscriber.isDisposed) {
                            subscriber.onError(
                                dataExtractor.mapErrorFromSendbird(
                                    e
                                )
                            )
                        }
                    }
                    // RxJava's create emitter reports itself disposed after onError, so in
                    // practice completion is only sent on the success path.
                    if(!subscriber.isDisposed) {
                        subscriber.onComplete()
                    }
                }
            }
        }
    }

    override fun hasMoreGroups(): Boolean {
        return query.hasMore
    }

    override fun dispose() {
        // The flag ensures query.dispose is called only once, even if dispose is called again.
        if(!isDisposed){
            query.dispose()
            isDisposed = true
        }
    }
}
