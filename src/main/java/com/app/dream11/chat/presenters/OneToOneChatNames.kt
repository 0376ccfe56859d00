/*
 * Gives the DM window's presenter property or getter access to members of the chat feature, the
 * base chat window view model and presenter, the mute info and the opponent query data. Each
 * accessor reads one member.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.models.MuteInfo
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.ui.databinding.RxObservableField

/*
 * Members of the chat window's features, view models and base presenter, as properties or Java
 * getters, for the DM window's presenter.
 */

internal val IChatFeature.communityGuidelinesUrl: String
    get() = getCommunityGuidelinesUrl()

/**
 * Returns the observable field, not its current value, so callers can watch readiness change.
 */
internal fun BaseChatWindowVM.isChannelReady(): RxObservableField<Boolean> = isChannelReady

internal fun BaseChatWindowVM.isConnectedWithSendbird(): RxObservableField<Boolean> = isConnectedWithSendbird

internal val BaseChatWindowPresenter<*>.chatRetentionType: Int
    get() = getChatRetentionType()

internal val BaseChatWindowPresenter<*>.chatCloseSelection: String
    get() = getChatCloseSelection()

internal fun BaseChatWindowPresenter<*>.getUser(): IChatUser? = user

internal val MuteInfo.isUserMuted: Boolean
    get() = isMuted

/**
 * This is typed as nullable, but endAt is a plain Long, so the value is never null here. For
 * example, endAt 0 gives 0, not null.
 */
internal val MuteInfo.endTime: Long?
    get() = endAt

internal val GetOpponentInformationForChatWindowQuery.Data.opponent: GetOpponentInformationForChatWindowQuery.User?
    get() = user

internal val GetOpponentInformationForChatWindowQuery.User.myConnectionStatus: MyConnectionStatus?
    get() = relationStatus
