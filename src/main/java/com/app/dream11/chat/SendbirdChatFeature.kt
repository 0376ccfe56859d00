/*
 * Bridges the Sendbird chat SDK to the app's chat interfaces: it sets up the SDK, signs the user
 * in with stored or freshly fetched credentials, registers or removes the push token, and creates
 * or updates group channels. Raw SDK callbacks from channelEventHandler and channel collections
 * become ChannelData, message, typing and reaction events on PublishSubjects, and raw messages
 * become app message models through createMessageModel. Connection state (isConnecting,
 * isDisconnecting, connectionHandlers, requestQueue) is guarded by lockObject. A login that starts
 * while a disconnect is running, or a disconnect that starts while a login is running, is parked
 * in requestQueue. Each finishing SDK callback then runs one queued item. In automator or perf
 * builds, users and channels come from MobitoSendbird instead of the network.
 */
package com.app.dream11.chat

import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.Toast
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.AdminMessageCTA
import com.app.dream11.chat.models.AdminMessageTemplate
import com.app.dream11.chat.models.ChatAdminMessage
import com.app.dream11.chat.models.ChatAutomaticContestCard
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatContestCardMessage
import com.app.dream11.chat.models.ChatMessageTypeSupportHelper
import com.app.dream11.chat.models.ChatTemplateAdminMessage
import com.app.dream11.chat.models.ChatUser
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.GroupChatMessageConstants
import com.app.dream11.chat.models.GroupUser
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.models.TextMessage
import com.app.dream11.chat.models.UnsupportedMessage
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ChatServiceCredentials
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelCollection
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.GroupChannelCollectionCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import common.AppUtils
import common.BackgroundTaskRunner
import common.BaseFeature
import common.BuildConfig
import common.ChatListLoadedEvent
import common.ChatListScreenName
import common.ChatListSource
import common.ChatScreenTracker
import o.ScreenInfo as ConnectionScreenName
import common.Environment
import common.ErrorLogger
import common.IServiceProvider
import common.JsonUtils
import common.MessageMetaData
import common.NumberOfGroups
import o.SendbirdConnectedEvent
import common.ToastHelper
import common.Trackable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * getSendBirdDataExtractor returns this instance, so MobitoSendbird, built during field
 * initialisation, receives the object before its constructor has finished.
 */
class SendbirdChatFeature(dataProvider: IAppDataProvider, serviceProvider: IServiceProvider)
    : BaseFeature(dataProvider, serviceProvider), IChatFeature, ISendbirdDataExtractor {

    /**
     * Key under which networkConnectionHandler is registered with SendbirdChat in initSendbird;
     * the same key is passed on every initialisation.
     */
    private val _connectionIdentifier: String =
        "com.app.dream11.chat.CONNECTION_IDENTIFIER"
    /**
     * Key under which channelEventHandler is registered with SendbirdChat in initSendbird.
     */
    private val _channelIdentifier: String = "com.app.dream11.chat.CHANNEL_HANDLER"
    /**
     * isConnecting is true from the moment SendbirdChat.connect is called until its callback has
     * notified every waiting emitter. isDisconnecting is true from a disconnect call until its
     * callback. Both are checked first without the lock and then checked again under lockObject.
     */
    var isConnecting = false
    var isDisconnecting = false
    /**
     * Raised by one under lockObject each time an observable returned by connectChat is
     * subscribed.
     */
    @Volatile
    var currentConnection = 0

    /**
     * Receives SDK connection events through registration in initSendbird, and is also sent
     * CONNECTION_SUCCESS by the user getter whenever a chat user is emitted.
     */
    private val networkConnectionHandler: RxNetworkConnectionHandler =
        RxNetworkConnectionHandler()
    /**
     * The three subjects and channelDataSubject are PublishSubjects. They only reach observers
     * subscribed at the moment of emission, so an event sent before someone subscribes is not
     * replayed.
     */
    private val channelMessageEventObservable = PublishSubject.create<GroupMessageEvent>()
    private val messageReactionEventObservable = PublishSubject.create<MessageReactionEvent>()
    private val channelTypingEventObservable = PublishSubject.create<GroupTypingEvent>()
    private var channelDataSubject: PublishSubject<ChannelData> = PublishSubject.create()
    private val sendbirdConnectionService =
        serviceProvider.getSendbirdConnectionService()
    private val storage = dataProvider.getDevice().getStorageProvider().getStorage()
    /**
     * Holds two kinds of deferred work: Triple(userId, accessToken, emitter) for a login that
     * arrived during a disconnect, and the boxed Int 0 for a disconnect that arrived during a
     * connect. performNextQueueOperation takes out one item per finished SDK callback.
     */
    internal val requestQueue: Queue<Any> = ConcurrentLinkedQueue()
    private val gson = Gson()
    // Caching the user metadata
    private val userMetaDataCache = LruCache<String, IChatUser>(40)

    /**
     * Emitters waiting on the single connect call in flight. Every emitter receives the same user
     * or the same error, and the set is then emptied.
     */
    private val connectionHandlers = HashSet<ObservableEmitter<IChatUser>>()
    /**
     * Supplies the user and channel objects used instead of the SDK in automator and perf builds;
     * see the user getter and getRawGroupChannel.
     */
    private val mobitoSendbird = MobitoSendbird(
        Environment,
        getSendBirdDataExtractor()
    )
    /**
     * Used by mapToErrorModel to attach message text to known SDK error codes. Two keys come from
     * the getters at the bottom of the class: 900200 maps to an empty message and 400201 to the
     * generic chat error text.
     */
    private val errorMap: Map<Int, String> = mapOf(
        400108 to "Unable to connect to the chat server. Please try again in a while.",
        400301 to "There seems to be an error with chats. Please try again in a while.",
        900400 to "You cannot join this group because the maximum limit of participants has been reached.",
        400302 to "Unable to connect to the chat server. Please try again in a while.",
        900065 to "Your image was detected as spam and removed. Please upload another image.",
        900066 to "Your image was detected as spam and removed. Please upload another image.",
        800240 to "Something went wrong with your image upload. Please try again.",
        800220 to "Connection problem!",
        800120 to "Connection problem!",
        800180 to "Connection problem!",
        400750 to "You cannot rejoin this group as the group admin has removed you.",
        900060 to "Sharing personal details is restricted on chat to ensure your account's safety and security",
        getFloodProtectionErrorCode() to "",
        getResourceNotFoundErrorCode() to "There seems to be an error with chats. Please try again in a while.",
        400202 to "This participant has already been removed from the group",
    )
    /**
     * Guards the connection flags, connectionHandlers and requestQueue. JVM monitors are
     * reentrant, so disconnectChat can hold this lock while canPerformSendbirdOperation takes it
     * again on the same thread.
     */
    private val lockObject = Any()

    /**
     * Registered with the SDK in initSendbird, this handler turns channel callbacks into emissions
     * on the subjects. Callbacks for channels that are not GroupChannel are dropped or skipped.
     */
    private val channelEventHandler = object : GroupChannelHandler() {
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            if (channel is GroupChannel) {
                // Unsupported types come back as UnsupportedMessage. The result is null only when
                // the matching builder finds no sender, and such a message is dropped entirely.
                val newMessage =
                    createMessageModel(
                        message
                    )
                if (newMessage != null) {
                    val chatChannel = getChatChannel(channel)
                    // The channel-list update is sent before the message event, and any
                    // notification comes last.
                    channelDataSubject.onNext(
                        ChannelData(
                            listOf(chatChannel),
                            ChannelEvent.ON_NEW_MESSAGE
                        )
                    )
                    channelMessageEventObservable.onNext(
                        GroupMessageEvent(
                            newMessage,
                            chatChannel.getChannelUrl()
                        )
                    )

                    // Admin messages never notify, and neither do channels whose push setting is
                    // off. shouldShowNotification then decides based on whether the app is in the
                    // foreground.
                    val shouldShowNotification = newMessage !is IAdminMessage && chatChannel.isPushEnabled()
                    if (shouldShowNotification) {
                        val chatNotificationModel = chatChannel.mapToChatNotificationModel(newMessage)
                        if (shouldShowNotification(chatNotificationModel.chatId)) {
                            ChatNotificationHelper.makeChatNotification(dataProvider.getDevice().getContext(),
                                chatNotificationModel)
                        }
                    }
                }
            }
        }

        override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
            // Passed on unchanged, tagged only with the channel URL so observers can filter by
            // channel.
            messageReactionEventObservable.onNext(MessageReactionEvent(channel.url, reactionEvent))
        }

        override fun onTypingStatusUpdated(channel: GroupChannel) {
            // Each typing user goes through getUserObject, so names and pictures come from
            // userMetaDataCache when present.
            val typingUsers = ArrayList<IChatUser>()
            channel.typingUsers.forEach {
                typingUsers.add(it.getUserObject())
            }
            channelTypingEventObservable.onNext(
                GroupTypingEvent(
                    typingUsers,
                    channel.url
                )
            )
        }

        override fun onUserLeft(channel: GroupChannel, user: User) {
            // The current user leaving removes the channel from lists. Another member leaving only
            // changes membership, so it is sent as UPDATE.
            if (isCurrentUser(user)) {
                val userLeft = getChatChannel(channel)
                channelDataSubject.onNext(ChannelData(listOf(userLeft), ChannelEvent.REMOVE))
            } else {
                notifyOnGroupUpdate(channel)
            }
        }

        override fun onUserReceivedInvitation(channel: GroupChannel, user: User?,
                                              invitees: List<User>) {
            // Only one-to-one channels refresh on an invitation; invitations to other channel
            // kinds produce no event.
            if (getChatChannel(channel) is IOneToOneChatChannel) {
                notifyOnGroupUpdate(channel)
            }
        }

        override fun onUserJoined(channel: GroupChannel, user: User) {
            // The current user joining inserts the channel. Another member joining is sent as
            // UPDATE through notifyOnGroupUpdate.
            if (isCurrentUser(user)) {
                val joined = getChatChannel(channel)
                channelDataSubject.onNext(ChannelData(listOf(joined), ChannelEvent.INSERT))
            } else {
                notifyOnGroupUpdate(channel)
            }
        }

        override fun onChannelFrozen(channel: BaseChannel) {
            if (channel is GroupChannel) {
                // Freeze and unfreeze are sent only for group channels, carrying the channel's
                // current state.
                channelDataSubject.onNext(ChannelData(listOf(getChatChannel(channel)),
                    ChannelEvent.FREEZE))
            }
        }

        override fun onChannelUnfrozen(channel: BaseChannel) {
            if (channel is GroupChannel) {
                channelDataSubject.onNext(ChannelData(listOf(getChatChannel(channel)),
                    ChannelEvent.UNFREEZE))
            }
        }

        override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {
            val retrievedChannel = channel as? GroupChannel
            // The variable holds the current user's id as text, not a boolean. It is compared as a
            // string with the muted user's Sendbird id, so muting someone else produces no event.
            val isCurrentUser = getUserId().toString()
            if (retrievedChannel != null && isCurrentUser == restrictedUser.userId)
                channelDataSubject.onNext(
                    ChannelData(
                        listOf(getChatChannel(retrievedChannel)),
                        ChannelEvent.MUTE)
                )
        }
    }

    init {
        // Automator and perf builds push the device id into Environment before the SDK is set up.
        // initSendbird is called here without callbacks, so on success it only registers the two
        // handlers.
        if (BuildConfig.isAutomatorBuild || BuildConfig.isPerfBuild) {
            Environment.setDeviceId(dataProvider.getDevice().getDeviceId())
        }
        initSendbird()
    }

    /**
     * Handed to every contest card model so the card can fetch live data itself. It passes the
     * tour id, match id, contest meta id and wlsSlug from the parsed card. doOnError only prints
     * the stack trace; the error still reaches the subscriber.
     */
    private val queryObservable: (ChatContestCard) -> Observable<DynamicContestChatCardQuery.Data> =
        { chatContestCard ->
            getContestDynamicCardData(
                chatContestCard.match.tour.tourId,
                chatContestCard.match.matchId,
                chatContestCard.match.contestCardMetaInfo.id,
                wlsSlug = chatContestCard.match.wlsSlug)
                .doOnError {
                    it.printStackTrace()
                }
        }

    /**
     * Handed to team share card models; it asks the chat API for dynamic data using the parsed
     * TeamShareCardModel.
     */
    private val teamShareQueryObservable: (TeamShareCardModel) ->
        Observable<DynamicTeamShareChatCardQuery.Data> =
        {
            serviceProvider.getApiService().getChatApi().getDynamicTeamShareCard(it)
        }

    /**
     * In the background every eligible message notifies. In the foreground ChatScreenTracker
     * decides for the given chatId.
     */
    private fun shouldShowNotification(chatId: String): Boolean {
        val isAppInForeground = DreamApplication.getInstance().isAppInForeground()
        return when {
            !isAppInForeground -> true
            else -> ChatScreenTracker.canShowNotification(chatId)
        }
    }

    /**
     * All three overloads return false when SendbirdChat has no current user. The string overload
     * gets this because the when branch value becomes null and never equals a non-null id.
     */
    fun isCurrentUser(user: User?) =
        SendbirdChat.getCurrentUser() != null && user != null && isCurrentUser(user.userId)

    fun isCurrentUser(user: IChatUser?) =
        SendbirdChat.getCurrentUser() != null && user != null && isCurrentUser(user.getUserId())

    fun isCurrentUser(userId: String): Boolean {
        val currentUserId = SendbirdChat.getCurrentUser()
        return when (userId) {
            currentUserId?.userId -> {
                true
            }
            else -> false
        }
    }

    /**
     * Admin messages are always supported. File and user messages are supported when their
     * customType is in either the user-message list or the file-message list; both lists are
     * accepted for both kinds.
     */
    private fun isSupportedMessageType(message: BaseMessage?): Boolean {
        return message != null && (((message is FileMessage || message is UserMessage) &&
            (ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(message.customType) ||
                ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(message.customType)))
            || message is AdminMessage)
    }

    /**
     * Runs only when the remote flag can_sendbird_SDKInitialised is true; when it is false neither
     * success nor failure is invoked. The handlers are added inside the init success callback,
     * before the caller's success runs.
     */
    private fun initSendbird(success: (() -> Unit)? = null, failure: (() -> Unit)? = null) {
        if (serviceProvider.getAppService().getBoolean("can_sendbird_SDKInitialised")) {
            sendbirdConnectionService.initialize(
                {
                    SendbirdChat.addConnectionHandler(_connectionIdentifier, networkConnectionHandler)
                    SendbirdChat.addChannelHandler(_channelIdentifier, channelEventHandler)
                    success?.invoke()
                },
                {
                    failure?.invoke()
                }
            )
        }
    }

    /**
     * When the SDK is already initialised, success runs right away while lockObject is held.
     * Otherwise, with shouldInitAndPerformOperation true, success or failure runs later from the
     * initialisation callback. With it false, the state is logged and failure runs.
     */
    private fun canPerformSendbirdOperation(
        success: () -> Unit,
        failure: () -> Unit,
        shouldInitAndPerformOperation: Boolean = true
    ) {
        synchronized(lockObject) {
            if (!SendbirdChat.isInitialized()) {
                if (shouldInitAndPerformOperation) {
                    initSendbird(success, failure)
                } else {
                    ErrorLogger.logException(Throwable("Sendbird not initialised"))
                    failure()
                }
            } else {
                success()
            }
        }
    }

    override fun getGroupChannelById(id: String): Observable<IGroupChatChannel> {
        // Unchecked cast: if the built channel is of the other kind, the ClassCastException is
        // thrown inside map and reaches the subscriber as onError.
        return getGroupById(id).map { it as IGroupChatChannel }
    }

    override fun getOneOnChannelById(id: String): Observable<IOneToOneChatChannel> {
        return getGroupById(id).map { it as IOneToOneChatChannel }
    }

    override fun getSendBirdDataExtractor(): ISendbirdDataExtractor = this

    override fun subscribeChannelEvents(): Observable<ChannelData> =
        channelDataSubject

    override fun subscribeTypingEvent(): Observable<GroupTypingEvent> =
        channelTypingEventObservable

    override fun subscribeMessageEvents(): Observable<GroupMessageEvent> =
        channelMessageEventObservable

    override fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent> =
        messageReactionEventObservable

    /**
     * Tries stored or fetched credentials first. Example: a stale stored token makes connect fail,
     * mapToErrorModel sets httpCode 400302, and the resume branch fetches new server credentials,
     * saves them and connects once more. Any other error, or a failure of that second attempt,
     * goes to the subscriber.
     */
    private fun connectOrRenewToken(): Observable<IChatUser> {
        return getChatCredentials()
            .flatMap { chatServiceCredentials ->
                loginUserOnSendbird(chatServiceCredentials.userId, chatServiceCredentials.accessToken)
            }
            .onErrorResumeNext(Function<Throwable, Observable<IChatUser>> {
                if (it.isSendbirdAuthenticationFailed()) {
                    return@Function connectSendbirdUsingServerCredentials()
                } else {
                    return@Function Observable.error(it)
                }
            })
    }

    private fun Throwable.isSendbirdAuthenticationFailed(): Boolean {
        // Matches only an ErrorModel whose httpCode is 400302, a value that mapToErrorModel copies
        // from the SDK exception code.
        return this is ErrorModel && this.error.httpCode == 400302
    }

    override fun getChatListQuery(groupSize: Int): GroupChannelCollection {
        // Changes in this collection propagate only when they come from the channel changelog, as
        // one batched ON_NEW_MESSAGE event. Added and deleted channels are ignored here.
        return getGroupChannelQuery(listOf(
            "GROUP_CHAT",
            "DM",
            "X"),
            MyMemberStateFilter.JOINED,
            groupSize,
            object : GroupChannelCollectionHandler {
                override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) {}
                override fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>) {
                    when (context.collectionEventSource) {
                        CollectionEventSource.CHANNEL_CHANGELOG -> {
                            notifyGroupsOnNewMessage(channels)
                        }
                        else -> {}
                    }
                }
                override fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>) {}
            })
    }

    override fun getChatRequestListQuery(): GroupChannelCollection {
        // Pending one-to-one invitations. No handler is attached, so this collection pushes no
        // live updates, and the page limit stays at the default 100.
        return getGroupChannelQuery(
            listOf("DM"),
            MyMemberStateFilter.INVITED
        )
    }

    private fun sendSendbirdConnectedEvent() {
        // Runs on a background thread and records the screen name current at that moment.
        BackgroundTaskRunner.execute {
            platformServices.getScreenName().let {
                SendbirdConnectedEvent(ConnectionScreenName(it))
            }.let { trackEvent(it) }
        }
    }

    private fun sendSendbirdDisconnectedEvent(isForced: Boolean) {
        BackgroundTaskRunner.execute(SendbirdDisconnectedEventAction(isForced, this))
    }

    /**
     * includeEmpty keeps channels that have no messages yet. Results are ordered by most recent
     * last message. The member-state filter is set only when one is given, and
     * includeChangesOnInitialLoad asks the collection to report changes during its first load.
     */
    private fun getGroupChannelQuery(
        customTypes: List<String>,
        myMemberStateFilter: MyMemberStateFilter? = null,
        limit: Int = 100,
        handler: GroupChannelCollectionHandler? = null
    ): GroupChannelCollection {
        val getGroupChannelListParams = GroupChannelListQueryParams()
        getGroupChannelListParams.customTypesFilter = customTypes
        getGroupChannelListParams.includeEmpty = true
        getGroupChannelListParams.limit = limit
        getGroupChannelListParams.order = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
        myMemberStateFilter?.run { getGroupChannelListParams.myMemberStateFilter = this }
        val groupChannelListQuery =
            GroupChannel.createMyGroupChannelListQuery(getGroupChannelListParams)
        val groupChannelCollectionCreateParams =
            GroupChannelCollectionCreateParams(groupChannelListQuery)
        groupChannelCollectionCreateParams.includeChangesOnInitialLoad = true
        handler?.run {
            groupChannelCollectionCreateParams.setGroupChannelCollectionHandler(this)
        }
        return SendbirdChat.createGroupChannelCollection(groupChannelCollectionCreateParams)
    }

    /**
     * A computed getter, so each access builds a new observable. An existing session is reused
     * only when the SDK's current user matches the stored chat user id and the connection state is
     * OPEN; otherwise a full login runs. Any exception thrown while building becomes an error
     * observable with a generic message.
     */
    private val user: Observable<IChatUser>
        get() {
            return try {
                if (!BuildConfig.isAutomatorBuild && !BuildConfig.isPerfBuild) {
                    (if (isUserAlreadyLoggedIn() && isConnected()) {
                        val connectedUser = SendbirdChat.getCurrentUser()
                        Observable.just<IChatUser>(connectedUser?.getUserObject())
                    } else {
                        loginUser()
                    }).doOnNext {
                        networkConnectionHandler.emitEvent(ConnectionEvent.CONNECTION_SUCCESS)
                    }
                } else {
                    Observable.just(mobitoSendbird.getUser())
                }
            } catch (e: Exception) {
                Observable.error(Exception("Chat initialisation error"))
            }
        }

    private fun isUserAlreadyLoggedIn(): Boolean {
        // Compares the SDK user with the id saved by saveChatAuthParams. A session signed in with
        // another stored identity therefore counts as not logged in.
        val currentUser = SendbirdChat.getCurrentUser()
        return currentUser != null && currentUser.userId == getChatUserId()
    }

    private fun loginUserOnSendbird(
        userId: String,
        accessToken: String
    ): Observable<IChatUser> {
        // Cold observable: every subscription runs a separate login request, and
        // loginUserOnSendbird below merges overlapping ones.
        return Observable.create {
            loginUserOnSendbird(userId, accessToken, it)
        }
    }

    /**
     * When the SDK is already initialised this block runs with lockObject held by
     * canPerformSendbirdOperation; after a fresh initialisation it runs from the init callback.
     * Example: two subscribers arrive together. The first sets isConnecting and calls connect, the
     * second only joins connectionHandlers, and both receive the same user from the one callback.
     */
    private fun loginUserOnSendbird(
        userId: String,
        accessToken: String,
        observer: ObservableEmitter<IChatUser>
    ) {
        canPerformSendbirdOperation(success = {
            if (isConnecting) {
                synchronized(lockObject) {
                    // Checked again under the lock because the in-flight connect may have finished
                    // since the first check. In that case the call restarts and either begins a
                    // new connect or joins the queue.
                    if (isConnecting) {
                        connectionHandlers.add(observer)
                    } else {
                        loginUserOnSendbird(userId, accessToken, observer)
                    }
                }
            } else {
                if (isDisconnecting) {
                    // A login during a disconnect is parked and resumed by the disconnect callback
                    // through performNextQueueOperation. The emitter gets no signal until then.
                    requestQueue.add(Triple(userId, accessToken, observer))
                    return@canPerformSendbirdOperation
                }
                isConnecting = true
                connectionHandlers.add(observer)
                SendbirdChat.connect(userId, accessToken) { sendbirdUser, exception ->
                    synchronized(lockObject) {
                        connectionHandlers.forEach {
                            if (exception != null) {
                                it.onError(mapToErrorModel(exception))
                            } else {
                                sendbirdUser?.getUserObject()?.run {
                                    it.onNext(this)
                                }
                                sendSendbirdConnectedEvent()
                            }
                            it.onComplete()
                        }
                        connectionHandlers.clear()
                        isConnecting = false
                        // Once isConnecting is cleared, one parked request runs; this may be the
                        // disconnect marker queued by disconnectChat.
                        performNextQueueOperation()
                    }
                }
            }
        }, failure = {
            observer.onError(getDefaultErrorModel())
        })
    }

    @Suppress("UNCHECKED_CAST")
    internal fun performNextQueueOperation() {
        val nextRequest = requestQueue.poll()
        when {
            nextRequest is Triple<*, *, *> -> {
                loginUserOnSendbird(
                    nextRequest.first as String,
                    nextRequest.second as String,
                    nextRequest.third as ObservableEmitter<IChatUser>
                )
            }
            nextRequest == 0 -> {
                disconnectChat(false)
            }
        }
    }

    /**
     * After connecting, the push token is sent only if storage does not already mark it as
     * registered.
     */
    private fun loginUser(): Observable<IChatUser> = connectOrRenewToken().flatMap {
        sendFirebaseTokenIfRequired(it)
    }

    override fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent> =
        networkConnectionHandler.getSubject()

    override fun isConnected() = ConnectionState.OPEN == SendbirdChat.getConnectionState()

    private fun getChatCredentialsFromServer(): Observable<ChatServiceCredentials> {
        // The id and token are saved before mapping, so later logins read them through
        // getChatCredentialsFromLocalStorage. A response without data fails the data!! access, and
        // the exception reaches the subscriber as onError.
        return serviceProvider.getApiService().getChatApi().getChatAuthParams().doOnNext {
            val userId = it.data!!.me.sendBirdToken.userId
            val sendbirdToken = it.data!!.me.sendBirdToken.token
            saveChatAuthParams(userId, sendbirdToken)
        }.map {
            ChatServiceCredentials(
                it.data!!.me.sendBirdToken.userId,
                it.data!!.me.sendBirdToken.token
            )
        }
    }

    private fun getChatCredentials(): Observable<ChatServiceCredentials> {
        // Stored credentials win; the server is asked only when getChatCredentialsFromLocalStorage
        // returns null.
        val chatCredentialsFromLocalStorage = getChatCredentialsFromLocalStorage()
        return if (chatCredentialsFromLocalStorage != null)
            Observable.just(chatCredentialsFromLocalStorage)
        else
            getChatCredentialsFromServer()
    }

    private fun connectSendbirdUsingServerCredentials(): Observable<IChatUser> {
        // Always goes to the server; used after an authentication failure with stored credentials.
        val chatCredentialsFromServer = getChatCredentialsFromServer()
        return chatCredentialsFromServer.flatMap {
            loginUserOnSendbird(it.userId, it.accessToken)
        }
    }

    private fun getChatCredentialsFromLocalStorage(): ChatServiceCredentials? {
        val bankUserId = getChatUserId()
        val chatAuthToken: String = getChatUserToken()
        // Stored credentials belonging to a different app user are cleared, forcing a fetch.
        // Example: stored chat id "123" with app user id 456 gives "123" != "456", so both values
        // are wiped and null is returned.
        if (bankUserId != storage.getUserId().toString()) {
            clearChatCredentials()
            return null
        }
        // Credentials are returned only when both the id and the token are present.
        if (!AppUtils.isNullOrEmpty(bankUserId) && !AppUtils.isNullOrEmpty(chatAuthToken)) {
            return ChatServiceCredentials(bankUserId, chatAuthToken)
        }
        return null
    }

    private fun saveChatAuthParams(userId: String, accessToken: String) {
        setChatUserId(userId)
        setChatUserToken(accessToken)
    }

    private fun getChatUserId(): String {
        // Read from the same keys that setChatUserId and setChatUserToken write, with an empty
        // string as the default.
        return dataProvider.getDevice().getStorageProvider().getStorage().getString("sb_user_id",
            "")
    }

    private fun getChatUserToken(): String {
        return dataProvider.getDevice().getStorageProvider().getStorage().getString("sb_user_token",
            "")
    }

    private fun setChatUserId(userId: String) {
        dataProvider.getDevice().getStorageProvider().getStorage().putString("sb_user_id",
            userId)
    }

    private fun setChatUserToken(authToken: String) {
        dataProvider.getDevice().getStorageProvider().getStorage().putString("sb_user_token",
            authToken)
    }

    private fun getRawGroupChannel(groupId: String): Observable<GroupChannel> {
        // In automator builds the channel comes from MobitoSendbird. Ids containing
        // sendbird_group_channel get the DM fixture and all others the group fixture. Elsewhere
        // the SDK fetches the channel by URL.
        return Observable.create {
            if (BuildConfig.isAutomatorBuild) {
                val channelInfo: GroupChannel? =
                    if (groupId.contains("sendbird_group_channel")) {
                        mobitoSendbird.getChannelInfo("dm_channel_info") as GroupChannel?
                    } else {
                        mobitoSendbird.getChannelInfo("group_channel_info") as GroupChannel?
                    }
                it.onNext(channelInfo as GroupChannel)
                it.onComplete()
            } else {
                GroupChannel.getChannel(groupId) { groupChannel, e ->
                    when {
                        // An SDK exception becomes an ErrorModel through mapToErrorModel. A
                        // channel is emitted only to a live subscriber, and onComplete is sent in
                        // every case.
                        e != null -> {
                            it.onError(mapToErrorModel(e))
                        }
                        !it.isDisposed() && groupChannel != null -> {
                            it.onNext(groupChannel)
                        }
                    }
                    it.onComplete()
                }
            }
        }
    }

    override fun getGroupById(groupId: String): Observable<IChatChannel> =
        getRawGroupChannel(groupId).map { getChatChannel(it) }

    override fun connectChat(): Observable<IChatUser> {
        // The user getter is evaluated when connectChat is called. Only the counter update is
        // deferred to subscription time.
        return user.doOnSubscribe {
            synchronized(lockObject) {
                currentConnection++
            }
        }
    }

    override fun disconnectChat(isForced: Boolean) {
        // Never initialises the SDK; if it is not initialised, the state is logged and nothing
        // else happens. During a connect the boxed 0 is queued, so the disconnect runs after the
        // connect callback.
        synchronized(lockObject) {
            canPerformSendbirdOperation(
                success = {
                    if (isConnecting) {
                        requestQueue.add(0)
                    } else {
                        disconnectSendbird(isForced)
                    }
                },
                failure = { },
                shouldInitAndPerformOperation = false
            )
        }
    }

    private fun sendFirebaseTokenIfRequired(user: IChatUser): Observable<IChatUser> =
        if (!isNotificationTokenRegistered()) sendFirebaseToken().map { user }
        else Observable.just(user)

    override fun isNotificationTokenRegistered(): Boolean =
        dataProvider.getDevice().getStorageProvider().getStorage().isChatPushTokenRegistered()

    override fun getFeature(): BaseFeature = this

    /**
     * The Firebase token is registered with Sendbird, and the resulting boolean is stored. A false
     * result therefore leaves the token marked unregistered, and it is tried again on the next
     * login.
     */
    private fun sendFirebaseToken() =
        FirebaseTokenHelper.getToken().flatMap {
            registerForPush(it)
        }.doOnNext {
            val deviceStorage = dataProvider.getDevice().getStorageProvider().getStorage()
            deviceStorage.setChatPushTokenRegistered(it)
        }

    /**
     * Emits true only for PushTokenRegistrationStatus.SUCCESS. An exception or any other status
     * emits false rather than an error.
     */
    override fun registerForPush(token: String): Observable<Boolean> =
        Observable.create {
            SendbirdChat.registerPushToken(token, false) { s, e ->
                if (e != null) {
                    it.onNext(false)
                } else when (s) {
                    PushTokenRegistrationStatus.SUCCESS -> {
                        it.onNext(true)
                    }
                    else -> {
                        it.onNext(false)
                    }
                }
            }
        }

    /**
     * With no stored credentials there is nothing to unregister, so the result is true at once.
     * Otherwise the user is logged in first, the Firebase token observable is subscribed
     * afterwards, and all tokens are unregistered. Only the first result is kept, any error
     * becomes false, and a forced disconnect follows either way.
     */
    private fun unregisterForPush(): Observable<Boolean> =
        if (getChatCredentialsFromLocalStorage() == null) Observable.just(true)
        else {
            FirebaseTokenHelper.getToken().run {
                loginUser().flatMap { _: IChatUser ->
                    this
                }.flatMap { token: String ->
                    unregisterPushObservable(token)
                }.take(1L).onErrorReturnItem(false)
            }.doOnNext {
                disconnectChat(true)
            }.doOnError {
                disconnectChat(true)
            }
        }

    /**
     * Writes empty strings, which getChatCredentialsFromLocalStorage treats as absent.
     */
    private fun clearChatCredentials() {
        setChatUserId("")
        setChatUserToken("")
    }

    private fun unregisterPushObservable(token: String): Observable<Boolean> {
        // Removes every push token registered for the signed-in user. Inside the callback the chat
        // is force-disconnected and credentials are cleared before the result is emitted;
        // emissions are skipped once the subscriber has disposed.
        return Observable.create {
            SendbirdChat.unregisterPushTokenAll { e: SendbirdException? ->
                disconnectChat(isForced = true)
                clearChatCredentials()
                if (e != null && !it.isDisposed()) {
                    it.onNext(false)
                } else if(e == null && !it.isDisposed()) {
                    it.onNext(true)
                }
                if (!it.isDisposed()) {
                    it.onComplete()
                }
            }
        }
    }

    /**
     * When local caching is enabled and the disconnect is not forced, only the web socket is
     * closed with disconnectWebSocket. Otherwise a full disconnect runs. isDisconnecting is set
     * before either call so that logins arriving meanwhile are queued.
     */
    fun disconnectSendbird(isForced: Boolean = false) {
        val isDataCachingEnabled =
            serviceProvider.getAppService().getBoolean("enable_sendbird_local_caching")
        isDisconnecting = true
        if(isDataCachingEnabled && !isForced) {
            SendbirdChat.disconnectWebSocket {
                sendSendbirdDisconnectedEvent(isForced)
                // Under the lock the flag is cleared and one queued request is resumed, usually a
                // login parked during the disconnect.
                synchronized(lockObject) {
                    isDisconnecting = false
                    performNextQueueOperation()
                }
            }
        } else {
            SendbirdChat.disconnect {
                sendSendbirdDisconnectedEvent(isForced)
                synchronized(lockObject) {
                    isDisconnecting = false
                    performNextQueueOperation()
                }
            }
        }
        if (AppUtils.isDebugBuild()) {
            // Posted to the main looper because this method may be called from SDK callbacks or
            // other threads.
            Handler(Looper.getMainLooper()).post {
                ToastHelper.showToast(
                    dataProvider.getDevice().getContext(),
                    "Senbird disconnected",
                    Toast.LENGTH_SHORT
                )
            }
        }
    }

    /**
     * Channels that are not GroupChannel are ignored silently.
     */
    fun notifyOnGroupUpdate(group: BaseChannel) {
        if (group is GroupChannel) {
            val chatChannel = getChatChannel(group)
            channelDataSubject.onNext(ChannelData(listOf(chatChannel), ChannelEvent.UPDATE))
        }
    }

    /**
     * Channels that are not GroupChannel are filtered out. An empty input still emits one
     * ON_NEW_MESSAGE event with an empty list.
     */
    fun notifyGroupsOnNewMessage(groups: List<BaseChannel>) {
        val chatChannels = groups.filterIsInstance<GroupChannel>()
            .map { getChatChannel(it) }
        channelDataSubject.onNext(ChannelData(chatChannels, ChannelEvent.ON_NEW_MESSAGE))
    }

    override fun getMessage(message: BaseMessage?): IMessage? = createMessageModel(message)

    private fun createMessageModel(message: BaseMessage?): IMessage? {
        // Any non-null message failing isSupportedMessageType becomes UnsupportedMessage, so the
        // null result below comes only from a null input or a missing sender.
        if (!isSupportedMessageType(message) && message != null) {
            return UnsupportedMessage(message)
        }
        return when (message) {
            is UserMessage -> {
                // The customType picks the builder; any user message that is not a contest or team
                // share card is treated as text.
                when {
                    // contest card message
                    message.customType == "CONTEST_CARD_MESSAGE" -> createContestCardMessage(message)

                    message.customType == "TEAM_SHARE_CARD_MESSAGE" -> createTeamShareCardMessage(message)

                    else -> createTextMessageModel(message)
                }
            }
            is FileMessage -> {
                when {
                    message.customType == "GIF_STICKER_MESSAGE" -> createGifMediaMessage(message)
                    else -> createFileMessageModel(message)
                }
            }
            is AdminMessage -> {
                when {
                    message.customType == "DREAM11_ADMIN_MESSAGE" -> createAdminTemplateMessageModel(message)
                    else -> createAdminMessageModel(message)
                }
            }
            else -> null
        }
    }

    /**
     * Returns null when the sender is missing; the message is dropped even if its data parsed
     * correctly.
     */
    private fun createTextMessageModel(message: UserMessage): TextMessage? {
        val sender = message.sender?.getUserObject()
        var replyMessage: ReplyMessage? = null
        // For REPLY_MESSAGE the data holds the reply JSON and no metadata is kept. Otherwise
        // non-blank data is parsed as MessageMetaData, and a parse failure leaves the metadata
        // null while still building the message.
        val data = if (message.customType == "REPLY_MESSAGE") {
            try {
                replyMessage = JSONObject(message.data).extractReplyMessage()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        } else {
            if (message.data.trim().isNotBlank())
                try {
                    gson.fromJson(message.data, MessageMetaData::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                }
            else
                null
        }
        return if (sender != null) TextMessage(message,
            sender,
            data,
            replyMessage) else null
    }

    /**
     * Fields keep their defaults when parsing fails part way. Example: if the width key is
     * missing, height is already set and width stays 0, and the message is still built.
     */
    private fun createGifMediaMessage(message: FileMessage): GifStickerMediaMessage? {
        val sender = message.sender?.getUserObject()
        var caption: String? = null
        var mediaType = ""
        var mediaUrl = ""
        var id = ""
        var height = 0
        var width = 0
        var replyMessage: ReplyMessage? = null
        try {
            val jsonData = JSONObject(message.data)
            caption = ChatFeatureContants.extractFileMessageCaption(jsonData)
            replyMessage = jsonData.extractReplyMessage()
            val mediaObject: JSONObject =
                jsonData.getJSONObject(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_KEY)
            id = mediaObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_ID_KEY)
            mediaType =
                mediaObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_TYPE_KEY)
            mediaUrl = mediaObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_MEDIA_URL_KEY)
            height = mediaObject.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_HEIGHT)
            width = mediaObject.getInt(GroupChatMessageConstants.GroupChatMessageContractConstant.GIF_STICKER_WIDTH)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (sender != null) GifStickerMediaMessage(message,
            caption,
            sender,
            replyMessage,
            id,
            mediaType,
            mediaUrl,
            height,
            width) else null
    }

    /**
     * Only FILE_IMAGE_REPLY_MESSAGE stores JSON with a caption and a reply. Every other file
     * message uses its raw data string directly as the caption text.
     */
    private fun createFileMessageModel(message: FileMessage): com.app.dream11.chat.models.FileMessage? {
        val sender = message.sender?.getUserObject()
        var data: String? = null
        var replyMessage: ReplyMessage? = null
        if (message.customType == "FILE_IMAGE_REPLY_MESSAGE") {
            try {
                val jsonData = JSONObject(message.data)
                replyMessage = jsonData.extractReplyMessage()
                data = ChatFeatureContants.extractFileMessageCaption(jsonData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            data = message.data
        }
        return if (sender != null) com.app.dream11.chat.models.FileMessage(message,
            data,
            sender,
            replyMessage) else null
    }

    /**
     * Card data is stored encrypted. If decryption returns null, the card is null but the message
     * is still built. Only JSON parse exceptions are caught in this block.
     */
    private fun createContestCardMessage(message: UserMessage): ChatContestCardMessage? {
        val sender = message.sender?.getUserObject()
        var card: ChatContestCard? = null
        dataProvider.getDevice().decrypt(message.data)?.let {
            try {
                val jsonObject = JSONObject(it)
                val jsonObjectString = jsonObject
                    .getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY)
                card = gson.fromJson(jsonObjectString, ChatContestCard::class.java)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }
        }
        // A missing sender drops the whole message, even when the card parsed correctly.
        return if (sender != null) ChatContestCardMessage(message,
            sender,
            null,
            card,
            queryObservable) else null
    }

    /**
     * Missing data or a decryption returning null gives a null model, but the message is still
     * built as long as the sender exists.
     */
    private fun createTeamShareCardMessage(message: UserMessage): TeamShareCardMessage? {
        val sender = message.sender?.getUserObject()
        var model: TeamShareCardModel? = null
        dataProvider.getDevice().decrypt(message.data)?.let {
            try {
                val jsonObject = JSONObject(it)
                val jsonObjectString = jsonObject
                .getString(GroupChatMessageConstants.GroupChatMessageContractConstant.TEAM_SHARE_CARD_KEY)
                val teamShareCardModel = gson.fromJson(jsonObjectString, TeamShareCardModel::class.java)
                model = teamShareCardModel
                val match = teamShareCardModel.match
                // Only the first character of the site tag is upper-cased. Example: "cricket"
                // becomes "Cricket", and an empty tag stays empty.
                var siteTag = teamShareCardModel.match.site
                if (siteTag.isNotEmpty()) {
                    siteTag = siteTag[0].uppercaseChar() + siteTag.substring(1)
                }
                match.setSiteTag(siteTag)
            } catch (e: JSONException) {
                e.printStackTrace()
                model = null
            }
        }
        return if (sender != null) TeamShareCardMessage(
            message,
            sender,
            null,
            model,
            isTeamShareInChatEnabled(),
            teamShareQueryObservable
        ) else null
    }

    private fun isTeamShareInChatEnabled(): Boolean {
        return serviceProvider.getAppService().getBoolean("team_share_enabled")
    }

    fun getContestDynamicCardData(
        tourId: Int,
        matchId: Int,
        contestId: String,
        wlsSlug: String
    ): Observable<DynamicContestChatCardQuery.Data> {
        // The API takes wlsSlug first; the other arguments keep the order of the parameters above.
        return serviceProvider.getApiService().getChatApi().getDynamicContestCard(wlsSlug, tourId, matchId, contestId)
    }

    fun getQueryObservable() = queryObservable

    private fun JSONObject.extractReplyMessage(): ReplyMessage? {
        // The parent message text is decrypted when possible and otherwise used as it is. It is
        // then deserialised and flagged as supported if its customType is in either supported
        // list. Any exception, including a missing key, gives null.
        return try {
            var messageData = this.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.PARENT_MESSAGE_MESSAGE_KEY)
            messageData = dataProvider.getDevice().decrypt(messageData) ?: messageData
            val replyMessage = ChatFeatureContants.deserializeReplyMessageObject(messageData)
            replyMessage?.apply {
                isSupportedReplyMessage = ChatMessageTypeSupportHelper.isSupportedUserMessageCustomTypes(customType) ||
                    ChatMessageTypeSupportHelper.isSupportedFileMessageCustomTypes(customType)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reads fields from automatedMessage.content. Each field is optional, except that an exception
     * stops parsing and keeps what was read so far. Example: if title parsed and then the cta
     * lacks an android object, the fallback template below carries only the title.
     */
    private fun createAdminTemplateMessageModel(message: AdminMessage): IAdminTemplateMessage {
        var title: String? = null
        var subtitle: String? = null
        var icon: String? = null
        var type: String? = null
        var cta: AdminMessageCTA? = null
        var sendPush = false
        val messageStringData = message.data
        if (messageStringData != null) {
            try {
                val messageJsonObject = JSONObject(messageStringData)
                val contentObject =
                    messageJsonObject.getJSONObject("automatedMessage")
                        .getJSONObject("content")
                if (contentObject.has("type")) {
                    type = contentObject.getString("type")
                }
                if (contentObject.has("title")) {
                    title = JsonUtils.getStringOrNull(contentObject.getJSONObject("title"), "text")
                }
                if (contentObject.has("subTitle")) {
                    subtitle =
                        JsonUtils.getStringOrNull(contentObject.getJSONObject("subTitle"), "text")
                }
                if (contentObject.has("sendPush")) {
                    sendPush = contentObject.getBoolean("sendPush")
                }
                if (contentObject.has("icon")) {
                    icon = JsonUtils.getStringOrNull(contentObject.getJSONObject("icon"), "iconUrl")
                }
                if (contentObject.has("cta")) {
                    val ctaObject = contentObject.getJSONObject("cta")
                    val androidObject = ctaObject.getJSONObject("android")
                    // A missing minVersion or maxVersion becomes -1 and is passed as it is to
                    // AppUtils.isVersionSupported together with the app version code.
                    val minVersion = androidObject.optInt("minVersion",-1)
                    val maxVersion = androidObject.optInt("maxVersion",-1)
                    val text = ctaObject.getString("text")
                    val action = ctaObject.getString("path")
                    val shouldShowAppUpdateCta = ctaObject.optBoolean("shouldShowAppUpdateIfCTANotSupported",false)
                    // The CTA from the message is used when the version check passes. Otherwise,
                    // if shouldShowAppUpdateIfCTANotSupported is set, an Update App CTA replaces
                    // it; if not, no CTA is shown.
                    cta = when {
                        AppUtils.isVersionSupported(
                            dataProvider.getDevice().getAppVersionCode(),
                            minVersion,
                            maxVersion
                        ) -> {
                            AdminMessageCTA(
                                text = text,
                                path = action
                            )
                        }
                        shouldShowAppUpdateCta -> {
                            AdminMessageCTA(
                                text = "Update App",
                                path = "https://www.acme.example/update-app"
                            )
                        }
                        else -> null
                    }
                }
                if (contentObject.has("data")) {
                    val dataObject = contentObject.getJSONObject("data")
                    // The data block is read only when the type contains rc. Decrypted data yields
                    // an automatic contest card. Data that cannot be decrypted yields a template
                    // message with the fourth argument true, unlike the fallback below, which
                    // passes false.
                    if (hasAutomaticContestCardInfo(type)) {
                        val adminMessage = AdminMessageTemplate(title, subtitle, cta, icon, type)
                        val dataStringJson = dataObject.getString("text")
                        val decryptedData = dataProvider.getDevice().decrypt(dataStringJson)
                        return if (decryptedData != null) {
                            val jsonObject = JSONObject(decryptedData)
                            val jsonObjectString =
                                jsonObject.getString(GroupChatMessageConstants.GroupChatMessageContractConstant.CONTEST_CARD_KEY)
                            val card = gson.fromJson(jsonObjectString, ChatContestCard::class.java)
                            ChatAutomaticContestCard(
                                message,
                                adminMessage,
                                sendPush,
                                card,
                                queryObservable,
                            )
                        } else {
                            return ChatTemplateAdminMessage(
                                message,
                                AdminMessageTemplate(title, subtitle, cta, icon, type),
                                sendPush,
                                true,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ChatTemplateAdminMessage(
            message,
            AdminMessageTemplate(title, subtitle, cta, icon, type),
            sendPush,
            false
        )
    }

    /**
     * Substring test: "rc_contest" and "source" both contain rc and return true, while a null type
     * returns false.
     */
    private fun hasAutomaticContestCardInfo(type: String?) = type?.contains("rc") == true

    private fun createAdminMessageModel(message: AdminMessage): ChatAdminMessage {
        return ChatAdminMessage(message)
    }

    private fun User.getUserObject(): IChatUser {
        // Cache hit first. On a miss, the picture is decrypted, the current-user flag is computed,
        // and the first name comes from the fn key of the decrypted metadata. The result is cached
        // under the user id, flag included.
        val retrievedUser = userMetaDataCache[userId]
        if(retrievedUser != null)
            return retrievedUser
        val remoteProfileImageUrl = getDecryptedProfilePic(this)
        val currentUser = isCurrentUser(this)
        val metaDataUser = getDecryptedMetaData(this)
        val userName = if(metaDataUser != null) {
            getFirstNameFromMetaData(metaDataUser)
        } else null
        val chatUser = ChatUser(this, userName, remoteProfileImageUrl, currentUser)
        userMetaDataCache.put(userId, chatUser)
        return chatUser
    }

    override fun trackChatEvents(event: NewEvents) {
        trackEvent(event)
    }

    override fun trackChatEvents(trackable: Trackable) {
        trackEvent(trackable)
    }

    override fun trackChatListLoadedEvent(screen: String, size: Int) {
        // Runs on a background thread; the same screen string is recorded both as the screen name
        // and as the source.
        BackgroundTaskRunner.execute {
            NumberOfGroups(size).let {
                ChatListLoadedEvent(it, ChatListScreenName(screen), ChatListSource(screen))
            }.let {
                trackEvent(it)
            }
        }
    }

    override fun getGroupInviteLink(groupId: String) =
        "https://www.acme.example/groups?groupId=$groupId"

    /**
     * Group URLs are the same as invite links.
     */
    override fun getGroupUrl(groupId: String) = getGroupInviteLink(groupId)

    /**
     * Subscribing first forces a disconnect. Because isDisconnecting is set, the login inside
     * unregisterForPush is queued until the disconnect finishes. Credentials are cleared on
     * success, on error and in doFinally. The stored-credential check in unregisterForPush ran
     * when logoutFromChat was called, before any clearing.
     */
    override fun logoutFromChat(): Observable<Boolean> =
        unregisterForPush().doOnSubscribe {
            disconnectChat(true)
        }.doOnNext {
            clearChatCredentials()
        }.doOnError {
            clearChatCredentials()
        }.doFinally(Action { clearChatCredentials() })

    override fun requestStoragePermission() = platformServices.askForStorageWritePermission()

    override fun requestGroupCreate(
        groupName: String,
        groupDescription: String?,
        groupImageUri: String?,
        customType: String
    ): Observable<IChatChannel> {
        // Name, current time and a random number are hashed into the channel URL so that identical
        // names still give distinct URLs. A null hash ends the request with the default error.
        val requestString = groupName + "+" + System.currentTimeMillis() + "+" + Math.random()
        val channelUrlHashValue =
            dataProvider.getDevice().generateHash(requestString) ?: return Observable.error(
                getDefaultErrorModel())
        val groupChannelParams = GroupChannelCreateParams()
        // The channel is public, persistent, not distinct and a super channel. The current app
        // user id is its only operator, and the description is wrapped by getDataInJson.
        groupChannelParams.setPublic(true)
        groupChannelParams.setEphemeral(false)
        groupChannelParams.isDistinct = false
        groupChannelParams.isSuper = true
        groupChannelParams.operatorUserIds = listOf(getUserId().toString())
        groupChannelParams.name = groupName
        groupChannelParams.channelUrl = channelUrlHashValue
        groupChannelParams.data = getDataInJson(groupDescription)
        groupChannelParams.setCustomType(customType)
        if (!AppUtils.isNullOrEmpty(groupImageUri)) {
            groupChannelParams.coverImage = getFileFromImagePath(groupImageUri)
        }
        return createChannel(groupChannelParams).map { getChatChannel(it) }
    }

    override fun requestGroupUpdate(
        groupChannelUrl: String,
        groupName: String?,
        groupDescription: String?,
        groupImageUri: String?
    ): Observable<Boolean> {
        // A null name or description leaves that field unchanged. A value AppUtils.isUrl accepts
        // becomes coverUrl, and any other non-empty value is uploaded as a file. A null or empty
        // image sets coverUrl to an empty string.
        val groupChannelParams = GroupChannelUpdateParams()
        groupName?.run {
            groupChannelParams.name = this
        }
        groupDescription?.run {
            groupChannelParams.data = getDataInJson(this)
        }
        if (!AppUtils.isNullOrEmpty(groupImageUri)) {
            if (AppUtils.isUrl(groupImageUri)) {
                groupChannelParams.coverUrl = groupImageUri
            } else {
                groupChannelParams.coverImage = getFileFromImagePath(groupImageUri)
            }
        } else {
            groupChannelParams.coverUrl = ""
        }
        return getRawGroupChannel(groupChannelUrl).flatMap {
            updateChannel(it, groupChannelParams)
        }
    }

    /**
     * The SDK callback gives an error or a channel, and onComplete is sent afterwards; RxJava
     * ignores that completion once an error has been sent.
     */
    private fun createChannel(groupChannelCreateParams: GroupChannelCreateParams): Observable<GroupChannel> =
        Observable.create { emitter ->
            return@create GroupChannel.createChannel(groupChannelCreateParams) { groupChannel, e ->
                e?.let {
                    emitter.onError(mapToErrorModel(e))
                }
                groupChannel?.let { groupChannel ->
                    emitter.onNext(groupChannel)
                }
                emitter.onComplete()
            }
        }

    private fun updateChannel(
        sendbirdGroupChannel: GroupChannel,
        groupChannelUpdateParams: GroupChannelUpdateParams
    ): Observable<Boolean> =
        Observable.create {
            // After the SDK reports back, UPDATE is sent in every case, using the channel object
            // fetched before the update rather than the one returned by the callback.
            return@create sendbirdGroupChannel.updateChannel(groupChannelUpdateParams) { _,
                                                                                         e ->
                e?.let { exception ->
                    it.onError(mapToErrorModel(exception))
                    it.onComplete()
                } ?: run {
                    it.onNext(true)
                    it.onComplete()
                }
                notifyOnGroupUpdate(sendbirdGroupChannel)
            }
        }

    /**
     * Only wraps the path; it does not check that the file exists.
     */
    private fun getFileFromImagePath(imagePath: String?): File? {
        imagePath?.run {
            return File(this)
        }
        return null
    }

    /**
     * Example: "Fans" becomes {"desc":"Fans"}. A null input returns null, so the field is left
     * out.
     */
    private fun getDataInJson(data: String?): String? {
        data?.run {
            val obj = JSONObject()
            obj.put("desc", data)
            return obj.toString()
        }
        return null
    }

    override fun getUserInfo(chatUser: User): IChatUser {
        return chatUser.getUserObject()
    }

    override fun copyGroupInfo(groupInfo: String) {
        serviceProvider.getPlatformService().copyToClipboard(groupInfo)
    }

    /**
     * Emits whether the app with the given package name is installed; the share is attempted only
     * when it is.
     */
    override fun shareGroupOnWhatsApp(groupInfo: String): Observable<Boolean> {
        val whatsAppPackageName = "com.whatsapp"

        return Observable.just(
            serviceProvider.getPlatformService().isAppInstalled(whatsAppPackageName)
        ).flatMap { installed ->
            if (installed) {
                serviceProvider.getPlatformService().shareOnWhatsApp(groupInfo)
            }
            Observable.just(installed)
        }
    }

    override fun shareGroupInfo(groupInfo: String) {
        // Uses a fixed chooser title and the given group text.
        serviceProvider.getPlatformService().shareText(
            "Acme Group",
            groupInfo)
    }

    override fun onMessageSent(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            val chatChannel = getChatChannel(groupChannel)
            channelDataSubject.onNext(ChannelData(listOf(chatChannel), ChannelEvent.ON_NEW_MESSAGE))
        }
    }

    /**
     * Unlike getUserObject, nothing is cached, so every call decrypts the picture and metadata
     * again. The Member itself is passed to GroupUser, and the cast only gives the helper methods
     * their User type.
     */
    override fun getGroupUser(member: Member): IGroupUser {
        val user = member as User
        val profilePic = getDecryptedProfilePic(user)
        val currentUser = isCurrentUser(user)
        val metaData = getDecryptedMetaData(user)
        val userFirstName = metaData?.let { getFirstNameFromMetaData(it) }
        return GroupUser(member, userFirstName, profilePic, currentUser)
    }

    override fun getUserBanTime(): Long {
        // Returned without conversion from the remote config value under this key.
        return serviceProvider.getAppService().getLong("group_user_ban_time_in_seconds")
    }

    override fun onGroupMuteStatusChanged(groupChannel: BaseChannel) {
        notifyOnGroupUpdate(groupChannel)
    }

    override fun mapErrorFromSendbird(throwable: Throwable): ErrorModel = mapToErrorModel(throwable)

    /**
     * Example: a SendbirdException with code 900400 gives msgText and message "You cannot join
     * this group because the maximum limit of participants has been reached.", httpCode 900400 and
     * code "900400". An unmapped Sendbird code gets only the two codes, and other throwables give
     * an empty ErrorModel.
     */
    internal fun mapToErrorModel(e: Throwable): ErrorModel {
        if (e is SendbirdException) {
            if (errorMap.containsKey(e.code)) {
                return ErrorModel().apply {
                    error.msgText = errorMap[e.code]
                    error.message = errorMap[e.code]
                    error.httpCode = e.code
                    error.code = e.code.toString()
                }
            }
        }
        return ErrorModel().apply {
            if (e is SendbirdException) {
                error.httpCode = e.code
                error.code = e.code.toString()
            }
        }
    }

    override fun onMessageRead(groupChannel: BaseChannel) {
        if (groupChannel is GroupChannel) {
            val chatChannel = getChatChannel(groupChannel)
            channelDataSubject.onNext(ChannelData(listOf(chatChannel), ChannelEvent.MESSAGES_READ))
        }
    }

    private fun getDecryptedProfilePic(user: User): String? {
        // Whatever decrypt returns is used as the picture URL, null included.
        val profileUrl = user.profileUrl
        return dataProvider.getDevice().decrypt(profileUrl)
    }

    private fun getDecryptedMetaData(user: User): JSONObject? {
        // Any failure in decryption or JSON parsing gives null, and the user is then built with a
        // null first name.
        return try {
            val decryptedUserData = dataProvider.getDevice().decryptMetaData(user.getUserMetaData())
            JSONObject(decryptedUserData)
        } catch (e: Exception) {
            null
        }
    }

    private fun getFirstNameFromMetaData(metaData: JSONObject): String {
        // getString throws JSONException when the fn key is absent.
        return metaData.getString("fn")
    }

    private fun getChatChannel(channel: GroupChannel): IChatChannel {
        return ChatFeatureContants.getChannelFromGroupChannel(channel, this)
    }

    /**
     * Clamped to 0..100. Example: 150 gives 100, -5 gives 0, and 80 stays 80.
     */
    private fun getCompressionPercentage(): Int {
        val quality =
            serviceProvider.getAppService().getLong("image_compression_quality")
        val compression = quality.toInt()
        return when {
            compression > 100 -> 100
            compression < 0 -> 0
            else -> compression
        }
    }

    override fun compressImage(filePath: String, height: Int, width: Int): Observable<File> =
        serviceProvider.getPlatformService().compressImage(filePath, height, width,
            getCompressionPercentage())

    override fun deleteCompressedFile(filePath: String) =
        serviceProvider.getPlatformService().deleteFile(File(filePath))

    /**
     * Missing keys read as an empty string.
     */
    override fun getStringFromStorage(key: String) =
        database.getStorage().getString(key, "")

    override fun setStringToStorage(key: String, value: String) {
        database.getStorage().putString(key, value)
    }

    override fun getMessageReportReasonListing(entityType: EntityType) =
        serviceProvider.getApiService().getChatApi().getReportAbuseReasons(entityType)

    override fun getCommunityGuidelinesUrl() =
        serviceProvider.getAppService().getString("community_guidelines_url")

    override fun getGroupLeaderboardUrl() =
        serviceProvider.getAppService().getString("group_leaderborad_url")

    override fun reportAbuseMessage(reasonId: Int, entityType: Int, reason: String,
                                    userComments: String, channelUrl: String,
                                    messageId: String) =
        serviceProvider.getApiService().getChatApi().reportMessage(
            reasonId,
            entityType,
            reason,
            userComments,
            channelUrl,
            messageId
        )

    override fun getReportProfileReasonListing() =
        serviceProvider.getApiService().getChatApi().getReportAbuseReasons(EntityType.PROFILE_PICTURE)

    override fun showToastAtCenterOfScreen(message: String) {
        serviceProvider.getPlatformService().showToastAtCenter(message)
    }

    override fun getEncryptedData(plainText: String) = dataProvider.getDevice().encrypt(plainText)

    override fun isUserBannedFromChat() =
        serviceProvider.getApiService().getChatApi().isUserBannedFromChat(getUserId())

    override fun isReportMessageEnableInDM(): Boolean {
        return serviceProvider.getAppService().getBoolean("enable_report_message_in_dm")
    }

    override fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> {
        return serviceProvider.getApiService().getChatApi().getMappedChatOfContest(contestId)
    }

    override fun getUnreadCountOfAGroup(groupId: String) =
        serviceProvider.getApiService().getChatApi().fetchUnreadCountOfAGroup(groupId).map {
            // An absent count becomes an error on the stream instead of a default value.
            it.unreadCountOfAGroup ?: throw Exception("Unread count not present")
        }

    override fun getAckTimeoutErrorCode(): Int {
        // The same value is a key in errorMap, so a timeout with this code is shown as a
        // connection problem.
        return 800120
    }

    override fun getFloodProtectionErrorCode(): Int {
        // Used as an errorMap key whose message is an empty string.
        return 900200
    }

    override fun getRequestFailedErrorCode(): Int {
        // Also present in errorMap with the connection problem text.
        return 800220
    }

    override fun getResourceNotFoundErrorCode(): Int {
        // Used as an errorMap key mapped to the generic chat error message.
        return 400201
    }
}
