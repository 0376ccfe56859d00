/*
 * Keeps its own copy of the list given to setItems and inflates one data-bound row per entry. Each
 * row gets its item as the user variable first, then the optional binder runs with the binding,
 * that variable id and the item, and pending bindings execute at once so the row is complete
 * before it is drawn.
 */
package common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11Pro.BR
import com.app.dream11Pro.R

/**
 * A group's members, one bound row each (adapter_group_preview_member_list, the member as its
 * user); the binder, when set, binds more of each row.
 */
class MembersAdapter<T> : RecyclerView.Adapter<MembersAdapter.ViewHolder>() {

    private val items = ArrayList<T>()
    private var binder: ((ViewDataBinding, Int, T) -> Unit)? = null

    fun setItems(list: List<T>) {
        // Replaces the whole list and redraws every row; the entries are copied, so later changes
        // to the caller's list are not seen until setItems is called again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setBinder(binder: (binding: ViewDataBinding, bindingVariable: Int, obj: T) -> Unit) {
        this.binder = binder
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_group_preview_member_list, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(BR.user, item)
        binder?.invoke(holder.binding, BR.user, item)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
