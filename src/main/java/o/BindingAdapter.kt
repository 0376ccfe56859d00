package o

import androidx.databinding.DataBindingUtil
import com.app.dream11Pro.BR
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * One row: the layout, bound to the view model (as its obj, or for the chat empty state its
 * emptyStateVM). A list shows it when it is added to a MergeAdapter.
 */
class BindingAdapter<T>(private val layoutId: Int, private val viewModel: T) : BaseAdapter() {
    override fun getCount(): Int = 1

    override fun getItemLayoutType(position: Int): Int = layoutId

    override fun onBindVH(holder: ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(holder.itemView) ?: return
        if (!binding.setVariable(BR.obj, viewModel)) {
            binding.setVariable(BR.emptyStateVM, viewModel)
        }
        binding.executePendingBindings()
    }
}
