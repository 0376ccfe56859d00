package o

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.androidhelpers.adapters.ItemSource
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The chats of the chat list: one row an item of the list it is given, each bound with the item
 * binding (its layout and variable). The rows follow the list as it changes.
 */
class ChatListAdapter<T> : BaseAdapter(), ItemSource<T> {
    private var chats: ObservableList<T>? = null
    private var itemBinding: ItemBinding<in T>? = null

    private val listChanged = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart, itemCount)
        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart, itemCount)
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) =
            notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart, itemCount)
    }

    @Suppress("UNCHECKED_CAST")
    fun setChats(list: ObservableList<out Any?>) {
        chats?.removeOnListChangedCallback(listChanged)
        chats = (list as ObservableList<T>).also { it.addOnListChangedCallback(listChanged) }
        notifyDataSetChanged()
    }

    /** The items of a chat window's section (or a plain list, shown as it is now), as the windows hand them. */
    fun setItems(list: List<Any?>) =
        setChats(list as? ObservableList<out Any?> ?: ObservableArrayList<Any?>().apply { addAll(list) })

    /** The group leaderboard band's name for setItemBinding. */
    fun setRowItemBinding(binding: ItemBinding<*>) = setItemBinding(binding)

    @Suppress("UNCHECKED_CAST")
    fun setItemBinding(binding: ItemBinding<*>) {
        itemBinding = binding as ItemBinding<in T>
        notifyDataSetChanged()
    }

    override fun getCount(): Int = chats?.size ?: 0

    override fun getItem(position: Int): T = chats!![position]

    override fun getItemLayoutType(position: Int): Int {
        val binding = itemBinding ?: return 0
        binding.onItemBind(position, chats!![position])
        return binding.layoutRes()
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        val binding = itemBinding ?: return
        val item = chats!![position]
        binding.onItemBind(position, item)
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.let {
            it.setVariable(binding.variableId(), item)
            it.executePendingBindings()
        }
    }
}
