/*
 * Flattens the messages of all chat sections into one stream and checks each message's dynamic
 * contest card, with both subscription and delivery on the app scheduler; the returned Disposable
 * is the caller's handle for cancelling the pass.
 */
package com.app.dream11.chat.helpers

import androidx.databinding.ObservableList
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.viewmodels.ChatMessageVM
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import o.AppSchedulers
import o.ChatMessageSection
import o.MatchStatusHelper

class DynamicContestCardHelper {

    // Marks the contest card of every message whose match is not yet completed as stale
    fun updateCurrentContestJoinedCardData(listOfMessages: ObservableList<ChatMessageSection<ChatMessageSectionKey, ChatMessageVM>>): Disposable =
        Observable.fromIterable(listOfMessages)
            .map { it.messages }
            .flatMapIterable { it }
            .subscribeOn(AppSchedulers.scheduler())
            .observeOn(AppSchedulers.scheduler())
            .subscribe { chatMessageVM ->
                chatMessageVM.chatDynamicContestCard?.apply {
                    // Messages without a dynamic contest card are skipped by the safe call, and
                    // cards whose match is completed are left untouched.
                    if (MatchStatusHelper.isCompleted(matchStatus).not()) {
                        markDataAsStale()
                    }
                }
            }
}
