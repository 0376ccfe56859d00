/*
 * Backs the reaction strip under a chat bubble. setList turns ChatReactionData into one item
 * view-model per reaction and pushes them into a diffed observable list, and sets count. The count
 * text and visibility fields are derived from count. Rows are matched by reaction key and redrawn
 * only when the drawable or self-selection changes.
 */
package com.app.dream11.chat.reaction

import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.DiffUtil
import com.app.dream11.chat.getChatReactionMap
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import o.ChatReactionItem

class ChatReactionsVM(
    val handler:IReactionListener?
):BaseObservable() {
    var reactionData:ChatReactionData? = null
    val count = RxObservableField(0)
    /**
     * Caps the label, so 150 shows "99+" while 7 shows "7".
     */
    val countText = RxObservableField(count.asObservable().map {if(it>99) "99+" else it.toString()})
    /**
     * Hidden for totals of 0 or 1, shown from 2 up.
     */
    val countVisibility = RxObservableField(count.asObservable().map { it>1 })
    val diff: DiffUtil.ItemCallback<ChatReactionItemVM> = object : DiffUtil.ItemCallback<ChatReactionItemVM>(){
        override fun areItemsTheSame(
            oldItem: ChatReactionItemVM,
            newItem: ChatReactionItemVM
        ): Boolean {
            // Rows with the same key count as one item, so update changes them in place rather
            // than removing and re-adding them.
            return oldItem.reaction.get()?.key == newItem.reaction.get()?.key
        }

        override fun areContentsTheSame(
            oldItem: ChatReactionItemVM,
            newItem: ChatReactionItemVM
        ): Boolean {
            return oldItem.reaction.get()?.drawable == newItem.reaction.get()?.drawable && oldItem.isSelfReaction.get() == newItem.isSelfReaction.get()
        }
    }
    val reactions = DiffObservableList(diff)
    // binding variable id and layout resource of a single reaction item
    val itemBinding = ItemBinding.of<Any> { binding, _, _ ->
        binding.set(53, R.layout.adapter_chat_bubble_reaction_item)
    }

    fun setList(reactionData: ChatReactionData){
        this.reactionData = reactionData
        val list = reactionData.reactionModelList.mapIndexed { index, model ->
            val isSelected = reactionData.currentUserId?.let {
                model.userIds.contains(it)
            } ?: false
            getChatReactionItemVM(index, model.key, isSelected)
        }
        // Sums user ids across all reactions, so lists of 2 and 3 users give 5.
        val count = reactionData.reactionModelList.fold(0) { acc, r -> acc + r.userIds.size }
        this.count.set(count)
        reactions.update(list)
    }

    private fun getChatReactionItemVM(position:Int,key:String,isSelf:Boolean): ChatReactionItemVM {
        val reaction = ChatReactionItem(
            position = position,
            "",
            "",
            key,
            getChatReactionMap()[key] ?: R.drawable.drawable_reaction_place_holder_circle
        )
        val vm = ChatReactionItemVM(reaction,handler)
        vm.isSelfReaction.set(isSelf)
        return vm
    }

}
