/*
 * Forwards typing events to the presenter. For the observed channel only, it collects the typing
 * members' team names and passes them to the presenter's chat window view model.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.interfaces.IChatChannel

internal class TypingEventsObserver(
    private val channel: IChatChannel,
    private val presenter: BaseChatWindowPresenter<*>
) : (GroupTypingEvent) -> Unit {
    override fun invoke(event: GroupTypingEvent) {
        // Events whose channel URL differs from this channel's are dropped.
        if (event.channelUrl == channel.getChannelUrl()) {
            val arrayList = ArrayList<String>()
            // Team names keep the event's order. An empty member list still sends an empty list,
            // which updates the typing status.
            for (communityUserTeamDTO in event.listOfTypingMembers) {
                arrayList.add(communityUserTeamDTO.teamName)
            }
            presenter.updateTypingStatus(presenter.chatWindowVM, arrayList)
        }
    }
}
