/*
 * Wraps one Sendbird group channel as an IChatChannel, exposing its operations as RxJava
 * Observables and mapping Sendbird messages, users and errors through the supplied data extractor.
 * Message history is paged through a single MessageCollection held in a field. The first fetch or
 * a reset builds that collection. Later fetches page it with loadPrevious and loadNext. Messages
 * the collection adds later are pushed to a shared PublishSubject rather than to the fetch stream.
 * Outgoing text and file sends emit a PENDING event at once and then one SENT or ERROR event from
 * the SDK callback. initializeChannel should run first so the throttled typing subscription
 * exists, and destroyChannel releases that subscription and the collection.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupMemberList
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.isPushNotificationsToBeShown
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.GroupChatMessageConstants.GroupChatMessageContractConstant
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.model.ErrorModel
import com.google.gson.Gson
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.MessageCollectionCreateParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.android.user.query.MemberListQuery
import common.BuildFlags as AppConfig
import o.SendbirdStore
import common.ContestInfoData
import common.formatAmount
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Base for concrete chat channels: the wrapped GroupChannel and extractor are protected so
 * subclasses can use them directly, and every Sendbird result passes through dataExtractor before
 * it reaches callers.
 */
abstract class BaseChatChannel(
    protected val groupChannel: GroupChannel,
    protected val dataExtractor: ISendbirdDataExtractor,
) : IChatChannel {
  /**
   * Receives each typing flag from sendTypingEvent. The subscription made in initializeChannel
   * ends typing after a quiet window, so this subject has no effect until that method runs.
   */
  private val userTypingEventObservable by lazy { PublishSubject.create<Boolean>() }
  /**
   * Hot stream of messages the collection adds after its initial load, returned by
   * getChatDataEvents. Subscribers only see events that arrive after they subscribe.
   */
  private val chatDataSubject by lazy { PublishSubject.create<ChatData>() }
  private var chatChannelDisposable: CompositeDisposable? = null
  /**
   * The one live message collection. Every fetch method either creates it or pages it, and it is
   * set back to null only by destroyChannel.
   */
  private var collection: MessageCollection? = null
  private val STOP_TYPING_THROTTLE_IN_SECONDS: Long = 3

  /**
   * Used as both previousResultSize and nextResultSize when a paging collection is built, so each
   * page holds up to 100 messages.
   */
  private val RESULT_SIZE: Int = 100
  /**
   * Per-side window for getPreviousAndNextMessages: up to 100 messages before and 100 after the
   * base message.
   */
  private val PREV_NEXT_RESULT_SIZE: Int = 100
  /**
   * These flags are never reassigned in this class, so every query built here excludes the meta
   * array, is non-inclusive and is not reversed.
   */
  private var INCLUDE_META_ARRAY: Boolean = false
  private var IS_INCLUSIVE: Boolean = false
  private var REVERSE: Boolean = false

  /**
   * Built lazily because only automator builds read from it, in handleMessages.
   */
  private val mobitoSendbird by lazy { MobitoSendbird(SendbirdStore, dataExtractor) }

  private val gson by lazy { Gson() }

  /**
   * Prefix for the per-channel draft storage key. For example, a channel url of "abc" gives the
   * key "draft_abc".
   */
  private val draftPrefix = "draft_"

  /**
   * Clears any earlier composite before making a new one, so calling this twice does not stack two
   * typing subscriptions. throttleLast emits the newest flag at the end of each 3-second window,
   * and a true flag triggers endTyping. For example, sendTypingEvent(true) at 0.5 s starts typing,
   * and the window closing at 3 s ends it unless the flag was false by then.
   */
  override fun initializeChannel(): Observable<Boolean> {
    return Observable.create {
      chatChannelDisposable?.clear()
      chatChannelDisposable = CompositeDisposable()
      chatChannelDisposable?.add(
          userTypingEventObservable
              .throttleLast(
                  STOP_TYPING_THROTTLE_IN_SECONDS,
                  TimeUnit.SECONDS
              )
              .subscribe {
                  if (it)
                    groupChannel.endTyping()
            }
      )

      // Setup is synchronous, so the stream always emits true and completes at once.
      it.onNext(true)
      it.onComplete()
    }
  }

  /**
   * Replaces the current collection with a new one anchored at baseMessageId. Only the API result
   * of initialization reaches the emitter, through handleMessages, which completes it. Cached
   * results are ignored because the policy replaces them with the API load. After that, messages
   * the SDK adds from changelog or fill sources go to chatDataSubject as MESSAGE_FILL, and all
   * other callbacks are no-ops.
   */
  private fun createOrResetCollection(
    baseMessageId: Long,
    params: MessageListParams,
    emitter: ObservableEmitter<List<IMessage>>
  ) {
    val channel = groupChannel

    val existingCollection = collection
    // The old collection is disposed before the new one is created, so only one collection ever
    // delivers events to chatDataSubject.
    existingCollection?.dispose()

    val collectionInitParams =
        MessageCollectionCreateParams(channel, params).apply { startingPoint = baseMessageId }
    val toNewCollection = SendbirdChat.createMessageCollection(collectionInitParams)
    toNewCollection.initialize(
        MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
        object : MessageCollectionInitHandler {
          override fun onCacheResult(messages: List<BaseMessage>?, e: SendbirdException?) {}

          override fun onApiResult(messages: List<BaseMessage>?, e: SendbirdException?) {
            handleMessages(emitter, messages, e, false)
          }
        }
    )

    toNewCollection.setMessageCollectionHandler(
        object : MessageCollectionHandler {
          override fun onMessagesUpdated(
            context: MessageContext,
            channel: GroupChannel,
            messages: List<BaseMessage>
          ) {}

          override fun onMessagesAdded(
            context: MessageContext,
            channel: GroupChannel,
            messages: List<BaseMessage>
          ) {
            // Only changelog and fill additions are forwarded. Other event sources, such as a
            // local send, are ignored here, and the send methods report those messages themselves.
            when (context.collectionEventSource) {
              CollectionEventSource.MESSAGE_CHANGELOG,
              CollectionEventSource.MESSAGE_FILL -> {
                // Messages the extractor cannot map return null and are dropped, so the forwarded
                // list may be shorter than the SDK's list.
                val decoratedMessages = messages.mapNotNull {
                  dataExtractor.getMessage(it)
                }
                chatDataSubject.onNext(ChatData(decoratedMessages, ChatEvent.MESSAGE_FILL))
              }
              else -> {}
            }
          }

          override fun onMessagesDeleted(
            context: MessageContext,
            channel: GroupChannel,
            messages: List<BaseMessage>
          ) {}

          override fun onHugeGapDetected() {
            // Rebuild the collection from the same starting point when a huge gap is detected.
            createOrResetCollection(baseMessageId, params, emitter)
          }

          override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {}

          override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {}
        }
    )
    // Stored only after both handlers are attached. Later loadPrevious and loadNext calls page
    // this new collection.
    collection = toNewCollection
  }

  override fun fetchInitialMessages(
    resetPageWindow: Boolean,
    shouldFetchCustomPayload: Boolean
  ): Observable<List<IMessage>> {
    // Long.MAX_VALUE as the starting point anchors the collection after every real message, so the
    // first previous page is the newest RESULT_SIZE messages.
    return getMessagesBeforeTime(Long.MAX_VALUE, resetPageWindow, shouldFetchCustomPayload)
  }

  /**
   * Emits PENDING from the message sendUserMessage returns, then SENT or ERROR from the callback,
   * then completes. The callback notifies dataExtractor.onMessageSent even if the subscriber has
   * gone or the send failed. A SENT event is skipped when the extractor cannot map the result, but
   * completion still follows.
   */
  private fun sendTextMessageToGroup(
    params: UserMessageCreateParams,
    compat: ObservableEmitter<ChatChannelMessageEvent>
  ) {
    val pendingMessage =
        groupChannel.sendUserMessage(params) { message, error ->
          if (!compat.isDisposed) {
            if (error != null) {
              // On failure the failed message may be null, so the event can carry a null message
              // alongside the mapped error.
              compat.onNext(
                  ChatChannelMessageEvent(
                      message?.let { dataExtractor.getMessage(it) },
                      MessageEvent.ERROR,
                      dataExtractor.mapErrorFromSendbird(error)
                  )
              )
            } else {
              dataExtractor.getMessage(message)?.let {
                compat.onNext(ChatChannelMessageEvent(it, MessageEvent.MESSAGE_SENT))
              }
            }
            compat.onComplete()
          }
          dataExtractor.onMessageSent(groupChannel)
        }
    dataExtractor.getMessage(pendingMessage)?.let {
      compat.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
    }
  }

  /**
   * Same PENDING, then SENT or ERROR sequence as sendTextMessageToGroup, for a prepared
   * FileMessageCreateParams. Here it is used by the GIF sticker send.
   */
  private fun sendFileMessageToSendBird(
    params: FileMessageCreateParams,
    compat: ObservableEmitter<ChatChannelMessageEvent>
  ) {
    val pendingMessage =
        groupChannel.sendFileMessage(params) { message, error ->
          if (!compat.isDisposed) {
            if (error != null) {
              compat.onNext(
                  ChatChannelMessageEvent(
                      message?.let { dataExtractor.getMessage(it) },
                      MessageEvent.ERROR,
                      dataExtractor.mapErrorFromSendbird(error)
                  )
              )
            } else {
              dataExtractor.getMessage(message)?.let {
                compat.onNext(ChatChannelMessageEvent(it, MessageEvent.MESSAGE_SENT))
              }
            }
            compat.onComplete()
          }
          dataExtractor.onMessageSent(groupChannel)
        }
    dataExtractor.getMessage(pendingMessage)?.let {
      compat.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
    }
  }

  /**
   * Builds the message data from at most one extra. A reply takes precedence, and the contest card
   * is used only when there is no parent id.
   */
  override fun sendTextMessage(
    message: String,
    contestCardData: ContestInfoData?,
    customType: String,
    parentMessageId: String?
  ): Observable<ChatChannelMessageEvent> {
    return Observable.create { compat ->
      val params = UserMessageCreateParams(message)
      params.customType = customType
      if (parentMessageId != null) {
        // Reply data holds the encrypted parent id plus a flag set to true that marks the parent
        // id as encrypted, serialized as a JSON string.
        val data = JSONObject()

        data.put(
            GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY,
            dataExtractor.getEncryptedData(parentMessageId)
        )
        data.put(GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED, true)

        params.data = data.toString()
      } else if (contestCardData != null) {
        // The contest card is stored as plain Gson JSON. It is not encrypted, unlike the reply and
        // contest-invite paths.
        params.data = gson.toJson(contestCardData)
      }
      sendTextMessageToGroup(params, compat)
    }
  }

  override fun sendFileMessage(
    filePath: String,
    fileName: String,
    customImageData: String?,
    fileType: String,
    parentMessageId: String?,
  ): Observable<ChatChannelMessageEvent> {
    // Delegates to the private Observable overload, which emits PENDING and then SENT or ERROR.
    return sendFileMessageToSendBird(filePath, fileName, customImageData, fileType, parentMessageId)
  }

  /**
   * Sends a contest card as a text message. The visible text is a summary line, and the full card
   * is Gson JSON wrapped under CONTEST_CARD_KEY, then encrypted into params.data. customType is
   * fixed to "CONTEST_CARD_MESSAGE".
   */
  override fun sendContestToGroup(
    contestCardData: ChatContestCard,
    isRematch: Boolean,
    isChallenge: Boolean
  ): Observable<ChatChannelMessageEvent> {
    return Observable.create { messageEmitter ->
      val params = UserMessageCreateParams()

      val encodedContestCardData = gson.toJson(contestCardData)

      // A fee above 0 is shown with the rupee sign and formatAmount, and 0 or less shows "Entry:
      // Free".
      val entryFee =
          if (contestCardData.match.contestCardMetaInfo.entryFee > 0)
              "Entry: ₹${formatAmount(contestCardData.match.contestCardMetaInfo.entryFee)}"
          else "Entry: Free"

      // Challenge wins over rematch when both flags are set.
      val contactType = if (isChallenge) "Challenge" else if (isRematch) "Rematch" else "Contest Invite"

      // Team names come from the first and last squads, so a single-squad list names the same team
      // on both sides.
      val teamOneShortName = contestCardData.match.squadList.firstOrNull()?.shortTeamName
      val teamTwoShortName = contestCardData.match.squadList.lastOrNull()?.shortTeamName

      // Example: no challenge or rematch flag, squads IND and AUS and fee 0 give "Contest Invite |
      // IND vs AUS (Entry: Free)".
      val messageBody = "$contactType | $teamOneShortName vs $teamTwoShortName ($entryFee)"
      val json =
          JSONObject().apply {
            put(GroupChatMessageContractConstant.CONTEST_CARD_KEY, encodedContestCardData)
          }
      params.data = dataExtractor.getEncryptedData(json.toString())
      params.message = messageBody
      params.customType = "CONTEST_CARD_MESSAGE"

      sendTextMessageToGroup(params, messageEmitter)
    }
  }

  /**
   * Unlike sendTextMessage, this emits no PENDING event. It emits true when the sent message maps
   * through the extractor and false when it does not. A send error becomes onError.
   */
  override fun shareTextMessageToGroup(
    message: String,
    contestInfoData: ContestInfoData?
  ): Observable<Boolean> {
    return Observable.create { compat ->
      val params = UserMessageCreateParams(message)
      if (contestInfoData != null) {
        params.data = gson.toJson(contestInfoData)
      }

      // The sent message is not exposed to the caller, only whether it mapped. onMessageSent runs
      // after both success and failure.
      groupChannel.sendUserMessage(params) { message, error ->
        if (error == null) {
          dataExtractor.getMessage(message)?.let { compat.onNext(true) }
              ?: run { compat.onNext(false) }
        } else if (!compat.isDisposed) {
          compat.onError(dataExtractor.mapErrorFromSendbird(error))
        }
        dataExtractor.onMessageSent(groupChannel)
        if (!compat.isDisposed) {
          compat.onComplete()
        }
      }
    }
  }

  override fun getSendBirdDataExtractor(): ISendbirdDataExtractor {
    return dataExtractor
  }

  /**
   * Sends a file as a regular message with no reply parent. PENDING events are filtered out, so
   * the stream emits one Boolean: true for MESSAGE_SENT and false for ERROR. A failed send
   * therefore arrives as false rather than as onError.
   */
  override fun shareFileMessageToGroup(
    filePath: String,
    fileName: String,
    customImageData: String?,
    fileType: String,
  ): Observable<Boolean> {
    return sendFileMessageToSendBird(filePath, fileName, customImageData, fileType).filter { it.event != MessageEvent.PENDING }
        .map {
          it.event == MessageEvent.MESSAGE_SENT
        }
  }

  /**
   * A missing collection or resetPageWindow builds a new collection anchored at baseMessageId, and
   * its first page arrives through initialization. Otherwise baseMessageId is ignored, and the
   * existing collection pages backwards from wherever it already is.
   */
  override fun getMessagesBeforeTime(baseMessageId: Long, resetPageWindow: Boolean, shouldFetchCustomPayload: Boolean): Observable<List<IMessage>> {
    return Observable.create { emitter ->
      if (collection == null || resetPageWindow) {
        // Only previousResultSize is set, so a collection created here is tuned for loading older
        // messages.
        val params =
            MessageListParams().apply {
              previousResultSize = RESULT_SIZE
              reverse = REVERSE
              messageTypeFilter = MessageTypeFilter.ALL
              setInclusive(IS_INCLUSIVE)
              setMessagePayloadFilter(
                  MessagePayloadFilter(INCLUDE_META_ARRAY, shouldFetchCustomPayload)
              )
            }

        createOrResetCollection(baseMessageId, params, emitter)
      }

      // With an existing collection and no earlier page, nothing is emitted and the stream does
      // not complete. A new collection's first page is its initialization's.
      else if (collection?.hasPrevious == true) {
        collection?.loadPrevious { messages, e -> handleMessages(emitter, messages, e, false) }
      }
    }
  }

  /**
   * Reuses any existing collection, even one built by getMessagesBeforeTime, and baseMessageId
   * matters only when no collection exists yet. When there is no next page, the stream completes
   * without emitting.
   */
  override fun getMessagesAfterTime(
    baseMessageId: Long,
    shouldFetchCustomPayload: Boolean
  ): Observable<List<IMessage>> {
    return Observable.create { emitter ->
      if (collection == null) {
        val params =
            MessageListParams().apply {
              nextResultSize = RESULT_SIZE
              reverse = REVERSE
              messageTypeFilter = MessageTypeFilter.ALL
              setInclusive(IS_INCLUSIVE)
              setMessagePayloadFilter(
                  MessagePayloadFilter(INCLUDE_META_ARRAY, shouldFetchCustomPayload)
              )
            }

        createOrResetCollection(baseMessageId, params, emitter)
      }

      else if (collection?.hasNext == true) {
        collection?.loadNext { messages, e -> handleMessages(emitter, messages, e, false) }
      } else {
        emitter.onComplete()
      }
    }
  }

  /**
   * operationStartTime becomes the anchor only if no collection exists yet, because
   * resetPageWindow is false.
   */
  override fun fetchPreviousSucceededMessages(
    operationStartTime: Long,
    shouldFetchCustomPayload: Boolean
  ): Observable<List<IMessage>> {
    return getMessagesBeforeTime(operationStartTime, false, shouldFetchCustomPayload)
  }

  override fun fetchNextMessages(
    messageId: Long,
    shouldFetchCustomPayload: Boolean
  ): Observable<List<IMessage>> {
    return getMessagesAfterTime(messageId, shouldFetchCustomPayload)
  }

  /**
   * Pages the existing collection forward, and the operationStartTime and shouldFetchCustomPayload
   * arguments are not read. With no collection or no next page, nothing is emitted.
   */
  override fun fetchMessagesChanges(operationStartTime: Long, shouldFetchCustomPayload: Boolean): Observable<List<IMessage>> {
    return Observable.create { emitter ->
      if (collection?.hasNext == true) {
        collection?.loadNext { messages, e -> handleMessages(emitter, messages, e, false) }
      }
    }
  }

  /**
   * With shouldDispatchEmpty false, which every caller here passes, a non-null list is emitted
   * even when empty and the stream completes. With it true, only non-empty lists are emitted and
   * the stream stays open. An error goes to onError only when messages is null.
   */
  private fun handleMessages(
    compat: ObservableEmitter<List<IMessage>>,
    messages: List<BaseMessage>?,
    error: SendbirdException?,
    shouldDispatchEmpty: Boolean = false
  ) {
    // Automator builds serve locally stored messages instead of the Sendbird result.
    if (AppConfig.isAutomatorBuild) {
      // The "messages" key selects the stored message set, and the SDK result and error passed in
      // are both ignored.
      mobitoSendbird.getChatMessages("messages").let {
        compat.onNext(convertToListOfMessages(it))
      }
      compat.onComplete()
    } else {
      if (messages != null) {
        // The list is only mapped, not reordered, so message order is whatever the SDK returned.
        val sortedMessages = convertToListOfMessages(messages)
        if (!compat.isDisposed && (sortedMessages.isNotEmpty() || !shouldDispatchEmpty)) {
          compat.onNext(sortedMessages)
          if (!shouldDispatchEmpty) {
            compat.onComplete()
          }
        }
      } else if (error != null && !compat.isDisposed) {
        compat.onError(getErrorModel(error))
        compat.onComplete()
      }
    }
  }

  /**
   * Maps each message through the extractor in order and drops any that map to null. An empty
   * input gives an empty list.
   */
  private fun convertToListOfMessages(messages: List<BaseMessage>): List<IMessage> {
    val messageList = mutableListOf<IMessage>()
    for (message in messages) {
      dataExtractor.getMessage(message)?.run { messageList.add(this) }
    }
    return messageList
  }

  /**
   * Sends the start or end signal at once and also feeds the throttle, which issues a further
   * endTyping once a window closes on a true value.
   */
  override fun sendTypingEvent(isTyping: Boolean) {
    if (isTyping)
      groupChannel.startTyping()
    else
      groupChannel.endTyping()

    userTypingEventObservable.onNext(isTyping)
  }

  override fun getChannelUrl(): String {
    return groupChannel.url
  }

  override fun getUnreadMessageCount(): Int {
    return groupChannel.unreadMessageCount
  }

  /**
   * Passes a null completion handler, so the result of the read mark is not observed. The
   * extractor is notified straight away.
   */
  override fun markMessagesAsRead() {
    groupChannel.markAsRead(null)
    dataExtractor.onMessageRead(groupChannel)
  }

  override fun isPushEnabled(): Boolean {
    return isPushNotificationsToBeShown(groupChannel)
  }

  /**
   * If the current push state already matches, this returns just(current state) without calling
   * the SDK. Otherwise it sets ALL or OFF, and the mute-status hook runs whether the call succeeds
   * or fails.
   */
  override fun setPushPreference(enabled: Boolean): Observable<Boolean> {
    return if (isPushEnabled() == enabled) {
      Observable.just(isPushEnabled())
    } else {
      val pushOption: GroupChannel.PushTriggerOption =
          if (enabled) {
            GroupChannel.PushTriggerOption.ALL
          } else {
            GroupChannel.PushTriggerOption.OFF
          }

      Observable.create { emitter: ObservableEmitter<Boolean> ->
        groupChannel.setMyPushTriggerOption(pushOption) { error: SendbirdException? ->
          if (error != null) {
            emitter.onError(dataExtractor.mapErrorFromSendbird(error))
          } else {
            if (!emitter.isDisposed) emitter.onNext(true)
          }

          dataExtractor.onGroupMuteStatusChanged(groupChannel)
        }
      }
    }
  }

  /**
   * Null when the channel has no last message or the extractor cannot map it.
   */
  override fun getLastMessage(): IMessage? {
    return groupChannel.lastMessage?.run { dataExtractor.getMessage(this) }
  }

  override fun getMemberCount(): Int {
    return groupChannel.joinedMemberCount
  }

  /**
   * Pairs one member page with the operator list. Operator failures become an empty list, so the
   * zip still emits. Each member whose id is an operator's is flagged admin, and the current user
   * is left out. For example, members [me, A(operator), B] give [A flagged admin, B].
   */
  override fun getParticipantListPagination(query: IChatGroupMemberList): Observable<List<IGroupUser>> {
    return Observable.zip(
        query.fetchMemberList(),
        getOperatorList(dispatchEmptyOnFailure = true),
    ) { members: List<IGroupUser>, operators: List<IChatUser> ->
      val membersWithoutAdminsExceptCurrent: MutableList<IGroupUser> = mutableListOf()
      val operatorIds: Set<String> = operators.map { it.userId }.toHashSet()

      for (member in members) {
        if (operatorIds.contains(member.userId)) member.setAdmin(true)
        if (!member.isCurrentUser()) {
          membersWithoutAdminsExceptCurrent.add(member)
        }
      }
      membersWithoutAdminsExceptCurrent
    }
  }

  /**
   * A count of zero or less means all members. Otherwise the count is capped at memberCount, so
   * count 5 with 3 members returns 3.
   */
  override fun getMembers(count: Int): List<IGroupUser> {
    val members = mutableListOf<IGroupUser>()
    val limit = if (count > 0) min(count, groupChannel.memberCount) else groupChannel.memberCount
    for (i in 0 until limit) {
      // Null entries are skipped, so the result can be shorter than the limit.
      groupChannel.members[i]?.run { members.add(dataExtractor.getGroupUser(this)) }
    }
    return members
  }

  /**
   * Automator builds report success without calling the SDK.
   */
  override fun joinChannel(): Observable<Boolean> {
    return Observable.create {
      if (AppConfig.isAutomatorBuild) {
        it.onNext(true)
        it.onComplete()
      } else {
        groupChannel.join { error ->
          if (error == null) {
            it.onNext(true)
          } else {
            it.onError(dataExtractor.mapErrorFromSendbird(error))
          }
          it.onComplete()
        }
      }
    }
  }

  /**
   * Fetches only the first page of operators with a single next() call. A positive limit sets the
   * page size, and any other value uses the query's default. An empty or null result emits an
   * empty list. With dispatchEmptyOnFailure set, a query error also emits an empty list instead of
   * failing.
   */
  private fun getOperatorList(limit: Int = -1, dispatchEmptyOnFailure: Boolean = false): Observable<List<IChatUser>> {
    return Observable.create {
      val operatorListQuery =
          if (limit > 0) {
            groupChannel.createOperatorListQuery(limit)
          } else {
            groupChannel.createOperatorListQuery()
          }
      operatorListQuery.next { operators, e ->
        if (e != null) {
          if (dispatchEmptyOnFailure) it.onNext(emptyList())
          else it.onError(dataExtractor.mapErrorFromSendbird(e))
        } else {
          if (operators == null || operators.isEmpty()) {
            it.onNext(emptyList())
          } else {
            val operatorList = operators.map { dataExtractor.getUserInfo(it) }
            if (!it.isDisposed) {
              it.onNext(operatorList)
            }
          }
        }
        if (!it.isDisposed) it.onComplete()
      }
    }
  }

  /**
   * Reads the "desc" field from the channel's JSON data string. Null data, a missing key or
   * unparsable JSON all give an empty string, and a parse failure is only printed.
   */
  override fun getChannelDescription(): String {
    val encodedData = groupChannel.data
    var data = ""
    if (encodedData != null) {
      try {
        val jsonObject = JSONObject(encodedData)
        data = if (jsonObject.has("desc")) jsonObject.getString("desc") else ""
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    return data
  }

  /**
   * Clearing the collection field means the next fetch builds a fresh collection rather than
   * paging a disposed one.
   */
  override fun destroyChannel() {
    chatChannelDisposable?.clear()
    chatChannelDisposable?.dispose()
    collection?.dispose()
    collection = null
  }

  override fun hasUserJoinedThisGroup(): Boolean {
    return groupChannel.myMemberState == MemberState.JOINED
  }

  /**
   * Callback results are dropped entirely once the subscriber has disposed.
   */
  override fun leaveGroup(): Observable<Boolean> {
    return Observable.create { sub ->
      groupChannel.leave { error ->
        if (!sub.isDisposed) {
          if (error == null) {
            sub.onNext(true)
          } else {
            sub.onError(dataExtractor.mapErrorFromSendbird(error))
          }
          sub.onComplete()
        }
      }
    }
  }

  override fun getInvitationUrl(): String {
    return "https://www.groups.example/groups?groupId=${getChannelUrl()}"
  }

  override fun createdAt(): Long {
    return groupChannel.createdAt
  }

  /**
   * Removal is a ban with the given reason, lasting the given number of seconds.
   */
  override fun removeUser(
          userId: String,
          reason: String,
          seconds: Int
  ): Observable<Boolean> {
    return Observable.create { emitter: ObservableEmitter<Boolean>  ->
      groupChannel.banUser(
              userId,
              reason,
              seconds
      ) { e: SendbirdException? ->
        if (e != null) {
          if (!emitter.isDisposed) {
            emitter.onError(dataExtractor.mapErrorFromSendbird(e))
          }
        } else {
          if (!emitter.isDisposed) {
            emitter.onNext(true)
            emitter.onComplete()
          }
        }
      }
    }
  }

  override fun getParticipantCount(): Int {
    return groupChannel.joinedMemberCount
  }

  /**
   * Joined members only, ordered operators first and then alphabetically, 100 per page.
   */
  override fun getParticipantListQuery() =
          groupChannel.createMemberListQuery(
                  MemberListQueryParams(
                          MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL,
                          memberStateFilter = MemberStateFilter.JOINED,
                          limit = 100,
                  )
          )

  /**
   * A channel with no custom type yields an empty string.
   */
  override fun getChannelType(): String {
    return (groupChannel as GroupChannel).customType ?: ""
  }

  /**
   * Only a custom type of exactly "GROUP_CHAT" counts as a group channel.
   */
  override fun isGroupChannel(): Boolean {
    return (groupChannel as GroupChannel).customType == "GROUP_CHAT"
  }

  override fun isGroupFrozen(): Boolean {
    return groupChannel.isFrozen
  }

  /**
   * Emits true on success or a mapped error, then completes if still subscribed.
   */
  override fun freezeChannel(): Observable<Boolean> {
    return Observable.create { emitter ->
      groupChannel.freeze { p0 ->
        if (!emitter.isDisposed) {
          if (p0 != null) {
            emitter.onError(dataExtractor.mapErrorFromSendbird(p0))
          } else {
            emitter.onNext(true)
          }
        }
        if (!emitter.isDisposed) {
          emitter.onComplete()
        }
      }
    }
  }

  override fun unfreezeChannel(): Observable<Boolean> {
    return Observable.create { emitter ->
      groupChannel.unfreeze { p0 ->
        if (!emitter.isDisposed) {
          if (p0 != null) {
            emitter.onError(dataExtractor.mapErrorFromSendbird(p0))
          } else {
            emitter.onNext(true)
          }
        }
        if (!emitter.isDisposed) {
          emitter.onComplete()
        }
      }
    }
  }

  /**
   * Reads the cached muted state without a network call, unlike getCurrentUserMuteInfo.
   */
  override fun isUserMuted(): Boolean {
    return groupChannel.myMutedState == MutedState.MUTED
  }

  /**
   * The callback's first five values go into MuteInfo in order, and the sixth is the error.
   */
  override fun getCurrentUserMuteInfo(): Observable<MuteInfo> {
    return Observable.create { emitter ->
      groupChannel.getMyMutedInfo { p0, p1, p2, p3, p4, p5 ->
        if (p5 == null) {
          emitter.onNext(MuteInfo(p0, p1, p2, p3, p4))
        } else {
          emitter.onError(dataExtractor.mapErrorFromSendbird(p5))
        }

        if (!emitter.isDisposed) emitter.onComplete()
      }
    }
  }

  /**
   * Queries joined members whose nickname starts with teamName, reads only the first page, then
   * picks the exact userId. If no member matches, this fails with a generic chat error message.
   */
  override fun getGroupMemberInfo(
    userId: String,
    teamName: String
  ): Observable<IGroupUser> {
    return Observable.create { compat ->
      getGroupMemberListNicknameFilterQuery(nickName = teamName).next { p0, p1 ->
        if (p1 != null) {
          if (!compat.isDisposed) {
            compat.onError(getErrorModel(p1))
            compat.onComplete()
          }
        } else {
          if (!compat.isDisposed) {
            p0?.filter { it.userId == userId }?.firstOrNull()?.let {
              compat.onNext(dataExtractor.getGroupUser(it))
            } ?: compat.onError(
              (Exception("There seems to be an error with chats. Please try again in a while."))
            )
            compat.onComplete()
          }
        }
      }
    }
  }

  private fun getGroupMemberListNicknameFilterQuery(nickName: String): MemberListQuery {
    return groupChannel.createMemberListQuery(
      MemberListQueryParams(
        memberStateFilter = MemberStateFilter.JOINED,
        nicknameStartsWithFilter = nickName
      )
    )
  }

  /**
   * Drafts are stored per channel under getDraftKey.
   */
  override fun getDraftedMessage(): String? {
    return dataExtractor.getStringFromStorage(getDraftKey())
  }

  override fun setMessageDraft(message: String) {
    dataExtractor.setStringToStorage(getDraftKey(), message)
  }

  override fun getMessageResultPageSize(): Int {
    return RESULT_SIZE
  }

  /**
   * 100 before, 100 after, plus one: 201.
   */
  override fun getPrevNextMessagseResultSize(): Int {
    return PREV_NEXT_RESULT_SIZE * 2 + 1
  }

  /**
   * Always rebuilds the collection around baseMessageId with up to 100 messages on each side.
   * Unlike the other fetches, this replaces any existing collection, so later paging continues
   * from this window.
   */
  override fun getPreviousAndNextMessages(
    baseMessageId: Long,
    shouldFetchCustomPayload: Boolean
  ): Observable<List<IMessage>> {
    return Observable.create { compat ->
      val params =
        MessageListParams().apply {
          previousResultSize = PREV_NEXT_RESULT_SIZE
          nextResultSize = PREV_NEXT_RESULT_SIZE
          reverse = REVERSE
          setMessagePayloadFilter(
            MessagePayloadFilter(INCLUDE_META_ARRAY, shouldFetchCustomPayload)
          )
          messageTypeFilter = MessageTypeFilter.ALL
        }
      createOrResetCollection(baseMessageId, params, compat)
    }
  }

  override fun getChatDataEvents(): PublishSubject<ChatData> {
    return chatDataSubject
  }

  /**
   * Sends a GIF sticker as a file message whose file is the remote mediaUrl. The caption doubles
   * as the file name. data nests the media id, type, url, height and width under GIF_STICKER_KEY,
   * with the caption beside it at the top level.
   */
  override fun sendGiphyGifStickerMediaMessage(
    giphyMediaId: String,
    mediaType: String,
    mediaUrl: String,
    width: Int,
    height: Int,
    caption: String
  ): Observable<ChatChannelMessageEvent> {
      return Observable.create { emitter ->
          val params = FileMessageCreateParams(mediaUrl)
          params.mimeType = "image/gif"
          params.fileName = caption

          params.customType = "GIF_STICKER_MESSAGE"
          val mediaDetailsJSONObject = JSONObject()
          mediaDetailsJSONObject.put(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY, giphyMediaId)
          mediaDetailsJSONObject.put(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY, mediaType)
          mediaDetailsJSONObject.put(GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY, mediaUrl)
          mediaDetailsJSONObject.put(GroupChatMessageContractConstant.GIF_STICKER_HEIGHT, height)
          mediaDetailsJSONObject.put(GroupChatMessageContractConstant.GIF_STICKER_WIDTH, width)

          val giphyGifJSONObject = JSONObject()
          giphyGifJSONObject.put(GroupChatMessageContractConstant.GIF_STICKER_KEY, mediaDetailsJSONObject)
          giphyGifJSONObject.put(GroupChatMessageContractConstant.FILE_CAPTION_KEY, caption)

          params.data = giphyGifJSONObject.toString()

          sendFileMessageToSendBird(params, emitter)
      }
  }


  /**
   * Observable wrapper around the builder overload below. It emits PENDING once sendFileMessage
   * returns, then SENT or ERROR from the handler. onMessageSent is notified after every handler
   * call, even once the subscriber has gone.
   */
  private fun sendFileMessageToSendBird(
    filePath: String,
    fileName: String,
    customImageData: String?,
    messageType: String,
    parentMessageId: String? = null,
  ): Observable<ChatChannelMessageEvent> {
    return Observable.create { emitter ->
      val pendingMessage =
          sendFileMessageToSendBird(filePath, fileName, customImageData, customType = messageType, parentMessageId, FileMessageHandler { message, error ->
              if (!emitter.isDisposed) {
                  when {
                      error != null -> {
                          emitter.onNext(
                              ChatChannelMessageEvent(
                                  message?.let { dataExtractor.getMessage(it) },
                                  MessageEvent.ERROR,
                                  dataExtractor.mapErrorFromSendbird(error)
                              )
                          )
                          emitter.onComplete()
                      }
                      else -> {
                          // With no error and a null message, neither an event nor completion is
                          // emitted.
                          message?.let {
                              dataExtractor.getMessage(it)?.let {
                                  emitter.onNext(ChatChannelMessageEvent(it, MessageEvent.MESSAGE_SENT))
                              }
                              emitter.onComplete()
                          }
                      }
                  }
              }
              dataExtractor.onMessageSent(groupChannel)
          })
      dataExtractor.getMessage(pendingMessage)?.let {
          if (!emitter.isDisposed) {
              emitter.onNext(ChatChannelMessageEvent(it, MessageEvent.PENDING))
          }
      }
    }
  }

  /**
   * Builds params from a local file path and returns the SDK's pending message. A reply wraps the
   * encrypted parent id, a true flag and any non-blank caption into JSON. Without a reply,
   * non-empty customImageData is used as the raw data string. So a whitespace-only value is
   * dropped for replies but kept otherwise.
   */
  private fun sendFileMessageToSendBird(
      filePath: String,
      fileName: String,
      customImageData: String?,
      customType: String,
      parentMessageId: String?,
      fileMessageHandler: FileMessageHandler
  ): BaseMessage {
      val params = FileMessageCreateParams()
      params.file = File(filePath)
      params.fileName = fileName

      params.customType = customType

      if(parentMessageId != null) {
          val customImageDataJSONObject = JSONObject()
          customImageDataJSONObject.put(GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY, dataExtractor.getEncryptedData(parentMessageId))
          customImageDataJSONObject.put(GroupChatMessageContractConstant.IS_REPLY_MESSAGE_ENCRYPTED, true)
          if(!customImageData.isNullOrBlank())
              customImageDataJSONObject.put(GroupChatMessageContractConstant.FILE_CAPTION_KEY, customImageData)
          params.data = customImageDataJSONObject.toString()
      }
      else
          if(!customImageData.isNullOrEmpty())
              params.data = customImageData

      return groupChannel.sendFileMessage(params, fileMessageHandler)
  }

  /**
   * Emits the SDK's ReactionEvent. A null event with no error fails with a bare Throwable.
   */
  override fun addMessageReaction(
    message: BaseMessage,
    reactionKey: String
  ): Observable<ReactionEvent> {
    return Observable.create { emitter ->
      groupChannel.addReaction(message, reactionKey) { reactionEvent: ReactionEvent?, sendbirdException: SendbirdException? ->
        if(sendbirdException != null)
          emitter.onError(dataExtractor.mapErrorFromSendbird(sendbirdException))
        else
          reactionEvent?.let {
            emitter.onNext(it)
          } ?: emitter.onError(Throwable())
      }
    }
  }

  override fun removeMessageReaction(
    message: BaseMessage,
    reactionKey: String
  ): Observable<ReactionEvent> {
    return Observable.create { emitter ->
      groupChannel.deleteReaction(message, reactionKey) { reactionEvent: ReactionEvent?, sendbirdException: SendbirdException? ->
        if(sendbirdException != null)
          emitter.onError(dataExtractor.mapErrorFromSendbird(sendbirdException))
        else
          reactionEvent?.let {
            emitter.onNext(it)
          } ?: emitter.onError(Throwable())
      }
    }
  }

  private fun getErrorModel(error: Exception): ErrorModel {
    return dataExtractor.mapErrorFromSendbird(error)
  }

  /**
   * Keyed by channel url, so each channel keeps a separate draft.
   */
  private fun getDraftKey(): String {
    return "$draftPrefix${groupChannel.url}"
  }

  /**
   * Reloads channel state from the server. Automator builds emit true with no SDK call.
   */
  protected fun refreshChannel(): Observable<Boolean> {
    return Observable.create { emiiter ->
      if (AppConfig.isAutomatorBuild) {
        emiiter.onNext(true)
      } else {
        groupChannel.refresh { error ->
          if (error == null) {
            emiiter.onNext(true)
          } else {
            emiiter.onError(dataExtractor.mapErrorFromSendbird(error))
          }
        }
      }
    }
  }
}
