/*
 * Holds the bindable state of a group chat screen. Assigning a channel pushes its name, cover,
 * participant count and draft into the shared chat window and input bar view models. Three boolean
 * flags (frozen, muted, member) feed combined streams that decide whether sending is allowed and
 * which notice shows. These streams recompute when a source flag emits and read groupChatChannel
 * at that moment, so operator status only counts once the channel is set. A non-empty mute end
 * date becomes a styled message whose know-more phrase calls back into the Handler.
 */
package com.app.dream11.chat.viewmodels

import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.ObservableField
import com.app.dream11.R
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.ui.databinding.RxObservableField
import common.SpanStyle
import common.SpanUtils
import common.TaggedViewHandler
import io.reactivex.Observable
import o.ResourceProvider

class GroupChatVM(val handler: GroupChatVM.Handler,
                  val chatWindowVM: BaseChatWindowVM,
                  val isMinimizeButtonVisible: Boolean,
                  val chatInpurBarVM: ChatWindowInputBarVM,
                  val groupLeaderboardVM: GroupLeaderboardVM,
                  val shouldShowMenu: Boolean,
                  val resourceProvider: ResourceProvider) : IChattableVM {

    var groupChatChannel: IGroupChatChannel? = null
        set(value) {
            // A null channel gives an empty group name, zero participants, an empty draft and a
            // null cover URL.
            field = value
            chatWindowVM.chatChannel = value
            chatWindowVM.groupName.set(value?.getChannelName() ?: "")
            chatWindowVM.coverUrl.set(value?.getChannelProfileUrl())
            chatWindowVM.numberOfParticipants = value?.getParticipantCount() ?: 0
            chatInpurBarVM.typedText = value?.getDraftedMessage() ?: ""
        }

    /**
     * A new string is built on every read, and only the leaderboard phrase is bold.
     */
    val groupLeaderBoardbandMessage: Spannable
        get() = SpanUtils.append(
                SpannableString("Check out your "),
                SpanUtils.styled("Group's Leaderboard", R.style.bold)) as Spannable

    val shouldShowGlMenuIcon: RxObservableField<Boolean> = RxObservableField(false)

    val glIxtelinTag: ObservableField<String> = ObservableField()
    val taggedViewEventHandler: ObservableField<TaggedViewHandler> = ObservableField()

    val isGroupFrozen: RxObservableField<Boolean> = RxObservableField(false)

    val isUserMuted: RxObservableField<Boolean> = RxObservableField(false)

    val isUserMemberOfGroup: RxObservableField<Boolean> = RxObservableField(true)

    val canUserSendMessage: RxObservableField<Boolean> =
            RxObservableField<Boolean>(Observable.combineLatest(
                    isGroupFrozen.asObservable(),
                    isUserMuted.asObservable(),
                    isUserMemberOfGroup.asObservable()) { isGroupFrozen, isUserMuted, isUserMemberOfGroup ->

                when (isUserMemberOfGroup) {

                    // A member can send when not muted and either the group is not frozen, no
                    // channel is set yet, or the user operates the channel. For example,
                    // frozen=true, muted=false, member=true gives true for an operator and false
                    // otherwise; non-members never can.
                    true -> {
                        (!isGroupFrozen || groupChatChannel == null || groupChatChannel!!.isUserOperator())
                                && !isUserMuted
                    }
                    else -> false
                }
            })

    val showGroupFrozenMessage: RxObservableField<Boolean> =
            RxObservableField<Boolean>(Observable.combineLatest(
                    isGroupFrozen.asObservable(),
                    isUserMemberOfGroup.asObservable()) { isGroupFrozen, isUserMemberOfGroup ->

                val userIsNormalUser = groupChatChannel?.let{
                    // With no channel set, the user does not count as a normal user, so the frozen
                    // notice stays hidden until a channel exists and a flag emits again.
                    !it.isUserOperator()
                } ?: false

                isGroupFrozen && isUserMemberOfGroup && userIsNormalUser
            })

    // While the group is frozen, a normal member sees the frozen notice instead of the mute notice.
    val showUserMutedMessage: RxObservableField<Boolean> =
            RxObservableField<Boolean>(Observable.combineLatest(
                    isUserMuted.asObservable(),
                    isGroupFrozen.asObservable(),
                    isUserMemberOfGroup.asObservable()) { isUserMuted, isGroupFrozen, isUserMemberOfGroup ->

                val userIsNormalUser = groupChatChannel?.let{
                    !it.isUserOperator()
                } ?: false

                // Operators still see the mute notice in a frozen group. With no channel set,
                // userIsNormalUser is false, so a muted member always sees the notice.
                isUserMuted && isUserMemberOfGroup && (!isGroupFrozen || !userIsNormalUser)
            })

    var userMuteEndDate: RxObservableField<String> = RxObservableField("")

    val muteMessageText = RxObservableField<CharSequence>(userMuteEndDate.asObservable().map {
        var messageText: CharSequence = it
        // An empty date passes through as empty text. Otherwise the dated description gets a space
        // and the know-more phrase appended, and that phrase is styled bold and red.
        if (it.isNotEmpty()){
            val knowMord = resourceProvider.getString(R.string.know_more_exclamatory)
            var extendedMessage: CharSequence = resourceProvider.getString(R.string.user_mute_description_message, it)
            extendedMessage = StringBuilder(extendedMessage).append(" ").append(knowMord)
            messageText = SpanStyle(
                    extendedMessage,
                    knowMord,
                    {
                        // Tapping the styled phrase is the only place this class calls into its
                        // handler.
                        this.handler.onKnowMoreClick()
                    },
                    R.style.bold,
                    R.color.red).let {
                resourceProvider.applyStyle(extendedMessage, listOf(it))
            }
        }

        messageText
    })

    /**
     * Both overrides expose the sub-view models given at construction through IChattableVM.
     */
    override fun chatInputbarVM() = chatInpurBarVM

    override fun getBaseChatWindowVM(): BaseChatWindowVM? {
        return chatWindowVM
    }

    /**
     * Callbacks for the screen's buttons and menus; of these, only onKnowMoreClick is triggered
     * from this class.
     */
    interface Handler{
        fun onBackClicked()
        fun onMinimizeClick()
        fun onMenuItemClicked()
        fun onGroupDetailsRequested()
        fun onGLMenuItemClicked()
        fun onKnowMoreClick()
    }
}
