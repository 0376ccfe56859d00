package common

import com.app.dream11.chat.reaction.ChatReactionUserItemVM
import java.io.Serializable

/** The reactions sheet page's names (in common) for the types they stand for. */
typealias MvpPresenter<T> = shared.BasePresenter<T>
typealias ChatReactionEvent = ViewEvent
typealias ErrorEvent = com.app.dream11.model.ErrorModel
typealias ChatReactionListingBinding = o.AppCompatDelegateImpl
typealias ChatReactionAdapter = o.ChatListAdapter<ChatReactionUserItemVM>
typealias MessageButtonParams = o.MessageButtonData

/** A flow state's extras as the params of a React screen. */
object AttributeSerializer {
    @JvmStatic
    fun serialize(extras: Map<String, Serializable?>): Map<String, Any?> = HashMap<String, Any?>(extras)
}
