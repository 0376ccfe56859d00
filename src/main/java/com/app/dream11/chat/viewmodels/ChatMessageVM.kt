/*
 * Backs a single chat message row for data binding by wrapping one IMessage with the view models
 * its content needs: a link preview, a contest card, a team share card, an admin template, a GIF
 * or sticker, and reactions. Most of these are chosen once, during construction, by checking which
 * message interface the IMessage implements. The admin template and GIF models are built lazily on
 * first access. Every touch, click and load callback from those child view models comes back
 * through this class to messageHandler, which must be assigned before events arrive, or they are
 * ignored. Instances order themselves by message timestamp.
 */
package com.app.dream11.chat.viewmodels

import android.animation.Animator
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11.chat.reaction.IReactionListener
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.ui.LinkableCustomTextView
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import common.DateUtils
import common.GifMediaVM
import common.TimeProvider
import common.disposeSafely
import o.ResourceProvider
import o.requestStop
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements the URL preview, reply and GIF callback interfaces so the child view models can
 * report to it directly; each override forwards to messageHandler, attaching this instance where
 * the handler needs the row.
 */
class ChatMessageVM constructor(message: IMessage, private val resourceProvider: ResourceProvider) : BaseObservable(),
  Comparable<ChatMessageVM>, UrlPreviewVM.URLPreviewClickListener, ReplyToMessageVM.ReplyMessageHandler,
  GifMediaVM.GifActionHandler {
  val tagID = R.id.tag_message

  @get:Bindable
  var showProfilePic = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.showProfilePic)
    }

  @get:Bindable
  var showUserTeamName = false
    set(value) {
      field = value
      notifyPropertyChanged(BR.showUserTeamName)
    }

  /**
   * Replacing the message calls notifyChange, which refreshes every bound property. Values derived
   * in initializers, such as urlPreviewVM, chatDynamicContestCard, dynamicTeamShareCard,
   * fileCommentMessageVisibility and reactions, keep the state of the message passed to the
   * constructor.
   */
  var iMessage: IMessage = message
    set(value) {
      field = value
      notifyChange()
    }

  /**
   * Starts as SENT; being an observable field, bindings update whenever the state is set.
   */
  var messageState: ObservableField<ChatMessageState> =
    ObservableField(ChatMessageState.SENT)

  /**
   * Null until the owner assigns it; every forwarding call uses a safe call, so events raised
   * before then do nothing.
   */
  var messageHandler: IMessageHandler? = null

  var parentMessageVM: ReplyToMessageVM? = null

  @get:Bindable
  var isMessageHighLightNeeded = false

    set(value) {
      field = value
      notifyPropertyChanged(BR.messageHighLightNeeded)
      // Setting true schedules a direct task on the scheduler from requestStop.values() that
      // resets the flag after 400 ms. The reset passes false through this same setter, which
      // notifies bindings again but schedules nothing further.
      if (value) {
        requestStop.values().scheduleDirect({ isMessageHighLightNeeded = false },
            400L, TimeUnit.MILLISECONDS)
      }
    }

  /**
   * Present only when the constructor-time message carries linkPreview; this instance is passed as
   * its click listener.
   */
  var urlPreviewVM = iMessage.linkPreview?.run {
    UrlPreviewVM(this, this@ChatMessageVM)
  }

  var isSentBySelf: Boolean = false

  val onLinkClickListener = object : LinkableCustomTextView.OnLinkClickListener {

    override fun onUrlLinkClicked(url: String) {
      messageHandler?.onLinkClicked(url)
    }

    override fun onUrlLinkLongClicked(url: String) {
      messageHandler?.onLinkLongClicked(url)
    }
  }

  /**
   * True when the message text is non-null and non-empty; read once at construction.
   */
  var fileCommentMessageVisibility: Boolean = !iMessage.message.isNullOrEmpty()

  /**
   * Empty unless the message is a FileMessage with a fileUrl; isFileExits and the image single-tap
   * listener both read this value.
   */
  @get:Bindable
  var shareImageUrl = (iMessage as? FileMessage)?.fileUrl ?: ""
    set(value) {
      field = value
      notifyPropertyChanged(BR.shareImageUrl)
    }

  val messageHighlightDuration = 5000L

  var objectAnimator: Animator? = null

  /**
   * Tracks the running highlight animation: start stores it in objectAnimator, and end removes all
   * listeners and clears the reference.
   */
  val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
      objectAnimator = animation
    }

    override fun onAnimationEnd(animation: Animator) {
      animation.removeAllListeners()
      objectAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
      animation.removeAllListeners()
      objectAnimator = animation
    }

    override fun onAnimationRepeat(animation: Animator) {}
  }

  /**
   * These callbacks are declared before the card view models because Kotlin runs property
   * initializers top to bottom; if placed after them, they would still be null when passed in.
   */
  private val onJoinRequest: (ChatContestCard) -> Unit = { contestCard: ChatContestCard ->
    messageHandler?.onContestJoinRequested(contestCard)
  }

  private val onLeagueCardClicked: (ChatContestCard, MatchStatus) -> Unit = { contestCard: ChatContestCard, matchState: MatchStatus ->
    messageHandler?.onContestCardClicked(contestCard, matchState)
  }

  private val onGlCardClicked: (ChatContestCard, MatchStatus) -> Unit = { contestCard: ChatContestCard, matchState: MatchStatus ->
    messageHandler?.onGlContestCardClicked(contestCard, matchState)
  }

  private val onMessageCardLongClicked: (MotionEvent) -> Unit = { motionEvent: MotionEvent ->
    messageHandler?.onMessageLongClicked(this, motionEvent)
  }

  private val onMessageCardDoubleTapped: (MotionEvent) -> Unit = { motionEvent: MotionEvent ->
    messageHandler?.onMessageDoubleTapped(this, motionEvent)
  }

  /**
   * IContestCardMessage is checked first, so a message implementing both interfaces takes that
   * branch, which yields null when its contestCard is null. The automatic branch wires
   * onGlCardClicked instead of onLeagueCardClicked. Both capture the current time once, at
   * construction, as the card's date.
   */
  val chatDynamicContestCard: DynamicChatContestCardVM? =
    when (iMessage) {
      is IContestCardMessage -> {
        val contestCard = (iMessage as IContestCardMessage).contestCard
        contestCard?.let {
          DynamicChatContestCardVM(
            it,
            onJoinRequest, onLeagueCardClicked, Date(TimeProvider.currentTimeMillis()),
            resourceProvider, (iMessage as IContestCardMessage).queryObservable,
            onMessageCardLongClicked, onMessageCardDoubleTapped)
        }
      }
      is IAutomaticContestCard -> {
        val contestCard = (iMessage as IAutomaticContestCard).contestCard
        contestCard.let {
          DynamicChatContestCardVM(
            contestCard,
            onJoinRequest, onGlCardClicked, Date(TimeProvider.currentTimeMillis()),
            resourceProvider, (iMessage as IAutomaticContestCard).queryObservable,
            onMessageCardLongClicked, onMessageCardDoubleTapped)
        }
      }
      else -> {
        null
      }
    }

  /**
   * Null unless the message is a TeamShareCardMessage with a non-null teamShareCard. The third
   * callback receives the card view model and reloads its match data through
   * fetchDynamicMatchData, using the message's queryObservable.
   */
  val dynamicTeamShareCard: TeamShareCardVm? = (iMessage as? TeamShareCardMessage)?.let { card ->

    val teamShareCard = card.teamShareCard
    (teamShareCard?.let {
      val shareCardMessage = card.message

      TeamShareCardVm(shareCardMessage, it,
          { this.onTeamShareCardClicked() }, { this.onGetSharedTeamClicked() },
          { fetchDynamicMatchData(it as TeamShareCardVm,
              card.queryObservable) }, resourceProvider, card.isTeamShareEnabled,
          onMessageCardLongClicked, onMessageCardDoubleTapped)
    })
  }


  private fun fetchDynamicMatchData(
      teamShareCardVm: TeamShareCardVm,
      fetchDataFn: (matchId: TeamShareCardModel) -> Observable<DynamicTeamShareChatCardQuery.Data>
  ) {
    // Disposes any earlier request first, so only the newest subscription can write into this
    // card.
    teamShareCardVm.disposable?.disposeSafely()
    // The loading flag is raised on subscribe, and results are delivered on the main thread. On
    // error, only the loaded and loading flags are cleared.
    teamShareCardVm.disposable = fetchDataFn(teamShareCardVm.teamShareCardModel)
        .doOnSubscribe { teamShareCardVm.setDynamicDataLoading(true) }
        .observeOn(AndroidSchedulers.mainThread()).subscribe({
          teamShareCardVm.matchData.set(it)
          teamShareCardVm.setDataLoaded(true)
          teamShareCardVm.setDynamicDataLoading(false)
          // The raw status is null when either match or status is absent, and is copied into the
          // model before the load is tracked.
          val matchStatus = it.match?.status?.rawValue
          teamShareCardVm.teamShareCardModel.match.matchStatus = matchStatus
          messageHandler?.trackTeamCardLoaded(iMessage, isSentBySelf)
        }, {
          teamShareCardVm.setDataLoaded(false)
          teamShareCardVm.setDynamicDataLoading(false)
        })
  }

  private fun onTeamShareCardClicked() {
    // Formats the message timestamp as the day, the full month name, then 12-hour time with an
    // am/pm marker, and passes that text with the message to the handler.
    val teamUpdatedDate = DateUtils.format(Date(iMessage.messageTimestamp),
        "dd MMMM, hh:mm aaa")
    messageHandler?.onTeamShareCardClicked(iMessage, teamUpdatedDate, isSentBySelf)
  }

  private fun onGetSharedTeamClicked() {
    messageHandler?.onGetSharedTeamClicked(iMessage, "TeamCard")
  }

  /**
   * Lazy and built from the constructor parameter message, not the current iMessage; null unless
   * that message is an IAdminTemplateMessage. CTA clicks forward the link together with the
   * template's type.
   */
  val adminMessageTemplate: AdminMessageTemplateVM? by lazy {
    (message as? IAdminTemplateMessage)?.run {
      AdminMessageTemplateVM(resourceProvider, this.isAutomaticContestAdminMessage,
          adminMessageTemplateMessage) { ctaLink ->
        messageHandler?.onAdminMessageCTAClicked(ctaLink,
            adminMessageTemplateMessage.type)
      }
    }
  }

  /**
   * Built on first access. For messages that are not IGifStickerMediaMessage, the URL is empty and
   * the height is -1.
   */
  val gifMediaVM: GifMediaVM by lazy {
    val mediaUrl = (iMessage as? IGifStickerMediaMessage)?.mediaUrl ?: ""
    val mediaId = (iMessage as? IGifStickerMediaMessage)?.mediaId
    val aspectRatio = (iMessage as? IGifStickerMediaMessage)?.aspectRatio ?: 0f
    // Chooses gif or sticker by comparing mediaType with the Giphy gif content type name; anything
    // else, including null, takes the sticker width.
    val isGif = (iMessage as? IGifStickerMediaMessage)?.mediaType == GPHContentType.gif.name
    val defaultGifWidth =
      if (isGif) resourceProvider.getDimension(R.dimen.small_giphy_width)
      else resourceProvider.getDimension(R.dimen.small_sticker_width)

    // Height is the default width divided by the aspect ratio, capped at max_gif_height. With a
    // 200 px width, a 150 px max and a ratio of 1.6 it is 125; a ratio of 0.5 gives 400, which is
    // capped to 150. A missing or zero ratio gives -1, which the cap leaves unchanged.
    val calculatedHeight =
      if (aspectRatio > 0) (defaultGifWidth / aspectRatio).toInt() else -1

    val maxGifHeight = resourceProvider.getDimension(R.dimen.max_gif_height).toInt()

    val finalHeight = if (calculatedHeight > maxGifHeight) maxGifHeight else calculatedHeight

    GifMediaVM(mediaUrl, mediaId, finalHeight, isGif,
        (iMessage as? IGifStickerMediaMessage)?.mediaType, this,
        object : IGifMediaListener {
          override fun onMediaResponse(
              remoteMediaId: String,
              exception: Throwable?
          ) {
            messageHandler?.onGIFLoadingResponse(remoteMediaId, exception)
          }
        }, onMessageCardLongClicked, onMessageCardDoubleTapped)
  }

  /**
   * Bound to the view's attach state. On attach, the contest card is notified and then asked to
   * fetch dynamic data, which happens again on every attach; on detach, it is only notified. Does
   * nothing for messages without a contest card.
   */
  val viewAttachedCallbackFun: (Boolean) -> Unit = { state: Boolean ->
    if (state) {
      chatDynamicContestCard?.onAttached()
      chatDynamicContestCard?.fetchDynamicData()
    } else {
      chatDynamicContestCard?.onDetached()
    }
  }

  val isMessageHighlight = ObservableBoolean(false)

  val hightlightDrawble = R.drawable.bg_message_long_press_highlight

  val viewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
    override fun onMessageLongPressed(event: MotionEvent) {
      messageHandler?.onMessageLongClicked(this@ChatMessageVM, event)
    }

    override fun onMessageDoubleTapped(event: MotionEvent) {
      messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event)
    }
  }

  /**
   * Same as viewLongPressListener, but it also handles single taps, opening the image with the
   * current shareImageUrl.
   */
  val imageViewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
    override fun onMessageLongPressed(event: MotionEvent) {
      messageHandler?.onMessageLongClicked(this@ChatMessageVM, event)
    }

    override fun onMessageDoubleTapped(event: MotionEvent) {
      messageHandler?.onMessageDoubleTapped(this@ChatMessageVM, event)
    }

    override fun onMessageSingleClicked(event: MotionEvent) {
      messageHandler?.onChatImageClicked(shareImageUrl, iMessage)
    }
  }

  val reactionListener = object : IReactionListener {
    override fun onReactionClicked(
        view: View,
        chatReactionItemVM: ChatReactionItemVM
    ) {
      // Taps on unsupported messages are ignored entirely, with no haptic feedback and no handler
      // call. FLAG_IGNORE_GLOBAL_SETTING makes the haptic play even when the system setting turns
      // haptics off.
      if (iMessage !is IUnsupportedMessages) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        messageHandler?.onMessageReactionClicked(this@ChatMessageVM, chatReactionItemVM)
      }
    }

    // Always opens the reaction sheet and returns true, so the long press is consumed, even for
    // unsupported messages.
    override fun onReactionLongClicked(): Boolean {
      messageHandler?.openReactionBottomSheet(this@ChatMessageVM)
      return true
    }

  }

  /**
   * Declared after reactionListener so the listener is already initialized when passed in. The
   * list is filled only when the message returns reaction data for its sendbird base message.
   */
  val reactions =
    ChatReactionsVM(reactionListener).apply {
      iMessage.getReactionData(iMessage.sendbirdBaseMessage)?.let {
        setList(
            it)
      }
    }

  /**
   * Orders ascending by messageTimestamp; equal timestamps compare as 0.
   */
  override fun compareTo(other: ChatMessageVM): Int {
    return when {
      iMessage.messageTimestamp > other.iMessage.messageTimestamp -> 1
      iMessage.messageTimestamp < other.iMessage.messageTimestamp -> -1
      else -> 0
    }
  }


  /**
   * True only when the text exists, a preview model exists, and the text does not contain four
   * consecutive asterisks. A null text makes it false before the contains check runs.
   */
  fun isUrlPreviewToBeShown(): Boolean {
    return iMessage.message != null && urlPreviewVM != null && iMessage.message?.contains(
        "****")
        ?.not() ?: false
  }

  fun getSenderId(): String? {
    return iMessage.senderId
  }

  /**
   * Two messages whose sender IDs are both null count as the same sender.
   */
  fun isSameSender(message: ChatMessageVM): Boolean {
    return message.getSenderId() == getSenderId()
  }

  override fun onUrlPreviewClicked(url: String, urlPreviewVM: UrlPreviewVM) {
    messageHandler?.onLinkClicked(url)
  }

  override fun onUrlPreviewDoubleTapped(motionEvent: MotionEvent) {
    messageHandler?.onMessageDoubleTapped(this, motionEvent)
  }

  override fun onUrlPreviewLongClick(motionEvent: MotionEvent) {
    messageHandler?.onMessageLongClicked(this, motionEvent)
  }

  @Bindable
  fun isFileExits(): Boolean {
    return shareImageUrl.isNotEmpty()
  }

  /**
   * Own messages show the localized "you" string; others show the sender team name, or an empty
   * string when it is absent.
   */
  fun getSenderName(): String {
    return if (isSentBySelf) {
      resourceProvider.getString(R.string.you)
    } else iMessage.senderTeamName ?: ""
  }

  /**
   * Does nothing without a parentMessageVM; otherwise it passes that parent's replyToMessage to
   * the handler.
   */
  override fun onReplyMessageClicked() {
    parentMessageVM?.run {
      messageHandler?.onReplyMessageClicked(iMessage.customType, this.replyToMessage)
    }
  }

  override fun onReplyLongClicked(motionEvent: MotionEvent) {
    messageHandler?.onMessageLongClicked(this, motionEvent)
  }

  override fun onReplyDoubleTapped(motionEvent: MotionEvent) {
    messageHandler?.onMessageDoubleTapped(this, motionEvent)
  }

  /**
   * Forwards the GIF state, media ID and URL to the handler unchanged.
   */
  override fun onGifPlayPauseToggle(gifState: String, mediaId: String?, mediaUrl: String?) {
    messageHandler?.onGifPlayToggle(gifState, mediaId, mediaUrl)
  }
}
