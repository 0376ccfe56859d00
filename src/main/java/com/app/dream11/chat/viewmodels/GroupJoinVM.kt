package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11Pro.BR

/**
 * The group join sheet's page: the invited group's name, picture and member count once its channel
 * is loaded, the members shown in the preview, the loaders and the join error.
 */
class GroupJoinVM(val groupJoinHandler: GroupJoinHandler) : BaseObservable() {

    interface GroupJoinHandler {
        fun onJoinRequested()
    }

    val isLoading = ObservableField(false)
    val hideInitialLoader = ObservableField(false)
    val memberList: MutableList<IChatUser> = ArrayList()

    var chatChannel: IChatChannel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.groupName)
            notifyPropertyChanged(BR.coverImage)
            notifyPropertyChanged(BR.groupMemberCount)
        }

    @get:Bindable
    var errorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    @get:Bindable
    val groupName: String?
        get() = chatChannel?.getChannelName()

    @get:Bindable
    val coverImage: String?
        get() = chatChannel?.getChannelProfileUrl()

    @get:Bindable
    val groupMemberCount: Int
        get() = chatChannel?.getMemberCount() ?: 0
}
