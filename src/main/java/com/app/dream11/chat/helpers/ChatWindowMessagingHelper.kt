/*
 * Turns chat messages into view models, groups them into per-day sections and merges them into a
 * chat window's sections, deciding when a sender's name and profile picture are hidden. The fetch
 * methods take message lists from an IChatChannel and map each emitted list through
 * convertToMessageVM, which builds each view model with getMessageVM. addListOfMessages calls
 * createSections and then stitches each day's group onto the window's existing section at the
 * bottom or top. The grouping also fills a caller-owned id-to-timestamp map, and getMessageIndex
 * finds a message's flat position in sectioned messages by its timestamp.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.chat.viewmodels.*
import io.reactivex.Observable
import o.DayUtils
import o.ResourceProvider
import o.SectionedMessages
import o.AndroidMainScheduler
import o.requestStop

class ChatWindowMessagingHelper {

    fun getMessageVM(
        message: IMessage,
        handler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String
    ): ChatMessageVM {
        val vm = ChatMessageVM(message, resourceProvider)
        // Name and picture start visible; createSections and the merge methods later hide them
        // between consecutive messages from the same sender.
        vm.setShowProfilePic(true)
        vm.setSentBySelf(message.senderId == currentUserId)
        vm.setShowUserTeamName(true)
        vm.setMessageHandler(handler)
        // A reply keeps its own view model; it counts as the user's own when the quoted sender's
        // id equals currentUserId.
        message.parentMessage?.let {
            vm.setParentMessageVM(
                ReplyToMessageVM(
                    it,
                    it.senderReply.id == currentUserId,
                    resourceProvider,
                    vm
                )
            )
        }
        return vm
    }

    /**
     * @param messageList: get [ChatMessageVM] list with changes
     * @param listDirection: type of change
     * @param chatWindowVM: viewmodel of chatwindow
     * @param messageMap: update received messages in the map
     *
     * @return: returns the number of sections that were empty before the messages were added
     * */
    fun addListOfMessages(
        messageList: List<ChatMessageVM>,
        listDirection: ListDirection,
        chatWindowVM: BaseChatWindowVM,
        messageMap: HashMap<Long, Long>
    ): Int {
        // Grouping runs first, so same-sender flags inside each new day group are already set
        // before it meets the window's messages.
        val sections = createSections(messageList, messageMap)

        var count = 0
        // Sections iterate from a HashMap in no fixed order, which is harmless because each day
        // section is merged on its own.
        for (key in sections.keys) {
            val value = sections[key] ?: continue
            val sectionInChatWindow = chatWindowVM.getSection(key)

            if (value.isNotEmpty()) {
                // An empty window section takes the whole group as is and is counted, so the
                // result is how many day sections were empty before this call.
                if (sectionInChatWindow.messages.isEmpty()) {
                    sectionInChatWindow.append(value)
                    count++
                } else {
                    // Adding at the bottom compares the window's last message with the group's
                    // first; the later message loses the name and the earlier one loses the
                    // picture.
                    if (listDirection == ListDirection.BOTTOM) {
                        configureForSameSenderForAddingInBottom(
                            sectionInChatWindow.messages.last(),
                            value.first()
                        )
                        sectionInChatWindow.append(value)
                    } else if (listDirection == ListDirection.TOP) {
                        val lastMessageOfSectionAtTop = value.last()
                        val firstMessageOfSectionAtBottom = sectionInChatWindow.messages.first()
                        configureMergingOnTop(lastMessageOfSectionAtTop, firstMessageOfSectionAtBottom)
                        sectionInChatWindow.prepend(value)
                    }
                }
            }
        }
        return count
    }

    /* This methods fetches the sections in the list and also configures whether sender name and profile picture needs to be shown for all lists*/
    fun createSections(
        messageList: List<ChatMessageVM>,
        messageMap: HashMap<Long, Long>
    ): Map<ChatMessageSectionKey, MutableList<ChatMessageVM>> {

        val sections = HashMap<ChatMessageSectionKey, MutableList<ChatMessageVM>>()
        // Input order is kept inside each day, so later grouping and merging assume messageList is
        // already in display order.
        messageList.forEach {
            // Add each message timestamp in hashMap
            messageMap[it.iMessage.messageId] = it.iMessage.messageTimestamp

            // Messages are keyed by calendar day of their timestamp; two messages on the same day
            // share one list even if other days fall between them in messageList.
            val day = DayUtils.dayOf(it.iMessage.messageTimestamp)
            val sectionKey = ChatMessageSectionKey(day)
            var section = sections[sectionKey]
            if (section == null) {
                section = ArrayList()
                sections[sectionKey] = section
            }

            // Each message is compared only with the previous one of its own day, so the first
            // message of a day keeps its name.
            if (section.isNotEmpty()) {
                val lastMessageOfSectionAtTop = section[section.size - 1]
                val firstMessageOfSectionAtBottom = it
                configureForSameSenderForAddingInBottom(
                    lastMessageOfSectionAtTop,
                    firstMessageOfSectionAtBottom
                )
            }
            section.add(it)
        }
        return sections
    }

    fun configureForSameSenderForAddingInBottom(
        lastMessageOfSectionAtTop: ChatMessageVM,
        firstMessageOfSectionAtBottom: ChatMessageVM
    ) {
        // For a run A, A, A the middle message hides both its name and picture, the first hides
        // only its picture and the last hides only its name.
        if (lastMessageOfSectionAtTop.isSameSender(firstMessageOfSectionAtBottom)) {
            firstMessageOfSectionAtBottom.setShowUserTeamName(false)
            lastMessageOfSectionAtTop.setShowProfilePic(false)
        }
    }

    fun configureMergingOnTop(
        lastMessageOfSectionAtTop: ChatMessageVM,
        firstMessageOfSectionAtBottom: ChatMessageVM
    ) {
        // Same flags as the bottom case; only which message's isSameSender is called differs.
        if (firstMessageOfSectionAtBottom.isSameSender(lastMessageOfSectionAtTop)) {
            firstMessageOfSectionAtBottom.setShowUserTeamName(false)
            lastMessageOfSectionAtTop.setShowProfilePic(false)
        }
    }

    fun convertToMessageVM(
        list: List<IMessage>,
        handler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String
    ): List<ChatMessageVM> {
        // Conversion keeps list order and size, one view model per message.
        return list.map { messageResponse ->
            getMessageVM(messageResponse, handler, resourceProvider, currentUserId)
        }
    }

    /**
     * Fetches messages of particular channel after given timestamp including or excluding that time*/
    fun fetchMessagesAfterTime(
        timestamp: Long,
        chatChannel: IChatChannel,
        messageHandler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String,
        isInclusive: Boolean
    ): Observable<List<ChatMessageVM>> {
        // Each emitted list becomes view models through convertToMessageVM after two further
        // operators in the chain.
        return chatChannel.fetchNextMessages(timestamp, isInclusive)
            .Instrument(requestStop.`$values`())
            .valueOf(AndroidMainScheduler.`$values`())
            .values {
                convertToMessageVM(it, messageHandler, resourceProvider, currentUserId)
            }
    }

    /**
     * Fetches messages of particular channel before given timestamp including or excluding that time*/
    fun fetchMessagesBeforeTime(
        timestamp: Long,
        chatChannel: IChatChannel,
        messageHandler: IMessageHandler,
        resourceProvider: ResourceProvider,
        currentUserId: String,
        isInclusive: Boolean
    ): Observable<List<ChatMessageVM>> {
        return chatChannel.fetchPreviousSucceededMessages(timestamp, isInclusive)
            .Instrument(requestStop.`$values`())
            .valueOf(AndroidMainScheduler.`$values`())
            .values {
                convertToMessageVM(it, messageHandler, resourceProvider, currentUserId)
            }
    }

    /**
     * Fetches messages of specified timestamp including previous and next messages*/
    fun fetchPreviousNextAndSpecifiedMessage(
        chatChannel: IChatChannel,
        timestamp: Long,
        messageHandler: IMessageHandler,
        currentUserId: String,
        resourceProvider: ResourceProvider,
        isInclusive: Boolean
    ): Observable<List<ChatMessageVM>> {
        return chatChannel.getPreviousAndNextMessages(timestamp, isInclusive)
            .Instrument(requestStop.`$values`())
            .valueOf(AndroidMainScheduler.`$values`())
            .values { convertToMessageVM(it, messageHandler, resourceProvider, currentUserId) }
    }

    /**
     * Fetches initial messages of [IChatChannel]*/
    fun fetchInitialMessages(
        chatChannel: IChatChannel,
        messageHandler: IMessageHandler,
        currentUserId: String,
        resourceProvider: ResourceProvider,
        isInclusive: Boolean,
        isInSync: Boolean = false
    ): Observable<List<ChatMessageVM>> {
        // Unlike the other fetches, only the conversion is added here, with no further operators
        // in the chain.
        return chatChannel.fetchInitialMessages(isInclusive, isInSync)
            .values { convertToMessageVM(it, messageHandler, resourceProvider, currentUserId) }
    }

    /** The index in [messages] of the message sent at [messageTimestamp] and the message, or -1 and null. */
    fun getMessageIndex(messages: List<ChatMessageVM>, messageTimestamp: Long): Pair<Int, ChatMessageVM?> {
        // A miss gives -1, and getOrNull(-1) then gives null, matching the documented result.
        val index = messages.indexOfFirst { it.iMessage.messageTimestamp == messageTimestamp }
        return Pair(index, messages.getOrNull(index))
    }

    /**
     * Gets the item index and the message with [messageTimestamp] from [SectionedMessages],
     * returns -1 and null if it has not been found*/
    fun getMessageIndex(
        messages: SectionedMessages<ChatMessageSectionKey, ChatMessageVM>,
        messageTimestamp: Long
    ): Pair<Int, ChatMessageVM?> {
        val requestTimeDay = DayUtils.dayOf(messageTimestamp)

        val sections = messages.sections
        // Only the first section whose date equals the requested day is used.
        sections.filter {
            it.key.sectionDate == requestTimeDay
        }.firstOrNull()?.let {
            // indexOf finds the position by equality, so it relies on sections holding no two
            // equal entries.
            val requestedSectionIndex = sections.indexOf(it)
            // Items of all preceding sections, each counted with one extra item
            var finalIndex = -1
            for (index in 0 until requestedSectionIndex) {
                // Example: preceding sections of 3 and 2 messages give -1 + 4 + 3 = 6, each
                // section adding one slot ahead of its messages.
                finalIndex += sections[index].messages.size + 1
            }
            // The binary search below needs this section's messages sorted by ascending timestamp;
            // if two share a timestamp, any one of them may be returned.
            val selectedSectionList = sections[requestedSectionIndex].messages

            // Binary search to find message with same timestamp as the [messageTimestamp]
            var low = 0
            var high = selectedSectionList.size - 1
            while (low <= high) {
                val itemIndex = (low + high) / 2
                if (selectedSectionList[itemIndex].iMessage.messageTimestamp < messageTimestamp) {
                    low = itemIndex + 1
                } else if (selectedSectionList[itemIndex].iMessage.messageTimestamp == messageTimestamp) {
                    // The flat index adds one slot for this section's own header; with a preceding
                    // section of 3 messages and a hit at item 1, -1 + 4 + 1 + 1 + 1 = 6.
                    return Pair(finalIndex + 1 + itemIndex + 1, selectedSectionList[itemIndex])
                } else {
                    high = itemIndex - 1
                }
            }
        }

        // Reached when no section has the requested day or no message in it has that exact
        // timestamp.
        return Pair(-1, null)
    }

    /**
     * Gets typing indicators name for single, multiple and whole lot users to show at chatWindow
     * */
    fun getTypingIndicator(memberList: List<String>, resourceProvider: ResourceProvider): String {
        // Two or more typers collapse to one generic string, so individual names are shown only
        // for a single typer.
        return if (memberList.isEmpty()) {
            ""
        } else if (memberList.size == 1) {
            memberList[0]
        } else {
            resourceProvider.getString(R.string.several_people_are_typing)
        }
    }

    fun fetchMessagesChanges(
        chatChannel: IChatChannel,
        timestamp: Long,
        isInclusive: Boolean
    ): Observable<MutableList<IMessage>> {
        // Passed straight through to the channel with nothing converted, so callers receive raw
        // IMessage items rather than view models.
        return chatChannel.fetchMessagesChanges(timestamp, isInclusive)
    }
}
