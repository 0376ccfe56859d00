/*
 * Shows a list of items in a bottom sheet dialog through a RecyclerView built in code. setItems,
 * or setAdapter, which only forwards to it, stores the list and an ItemBinder. The inner adapter
 * reads both on every call and asks the binder, for each position, for a layout (used as the view
 * type) and a binding variable id.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import o.ItemBinder

/**
 * A bottom sheet that lists menu items (the chat list's start-a-chat menu): each item is shown
 * with the layout, and bound to the variable, that the item binder picks for it.
 */
class PopupMenuBottomSheet<T> : BottomSheetDialogFragment() {
    private var items: List<T> = emptyList()
    private var itemBinder: ItemBinder<T>? = null

    fun setItems(items: List<T>, itemBinder: ItemBinder<T>) {
        this.items = items
        this.itemBinder = itemBinder
    }

    fun setAdapter(items: List<T>, itemBinder: ItemBinder<T>) = setItems(items, itemBinder)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // Made together with the view, so the items and the binder need to be set before the
            // sheet is shown.
            adapter = ItemsAdapter()
        }

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int =
            itemBinder?.onItemBind(position, items[position])?.layoutRes ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
            // The holder keeps nothing itself; the binding is found again from its root view when
            // the row is bound.
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Without a binder the row is left unbound.
            val binder = itemBinder?.onItemBind(position, items[position]) ?: return
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.apply {
                setVariable(binder.variableId, items[position])
                // Applies the variable now rather than on the next frame, so a recycled row never
                // shows the previous item.
                executePendingBindings()
            }
        }
    }
}
