/*
 * Bottom sheet for blocking a user. Its presenter is built from the BlockUserCallback given at
 * construction. Each view model the page receives is bound to the layout, and then the sheet's
 * height is reset from the screen height. A dismiss action event closes the sheet.
 */
package com.app.dream11.social.blockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.BlockUserBottomSheetPresenter
import app.BlockUserBottomSheetVM
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.BlockUserCallback
import o.BasePresenter
import o.Keep
import common.ViewActionEvent
import com.app.dream11Pro.R

class BlockUserBottomSheet(private val callback: BlockUserCallback) : NewBottomSheetFragment<BlockUserBottomSheetVM>() {

    override fun getPresenter(): BasePresenter<BlockUserBottomSheetVM> {
        return presenter()
    }

    override fun onPageVMUpdate(vm: BlockUserBottomSheetVM) {
        setPageVM(vm)
    }

    override fun getFragmentLayout(): Int {
        return R.layout.bottomsheet_block_user
    }

    /**
     * Called by getPresenter. It hands on the callback that was given to the constructor.
     */
    fun presenter(): BlockUserBottomSheetPresenter = Keep.getInstance().createSetActionProvider(callback)

    fun setPageVM(vm: BlockUserBottomSheetVM) {
        binding?.setVariable(4, vm)
        adjustBottomSheetHeight()
    }

    private fun adjustBottomSheetHeight() {
        try {
            context?.let {
                // The cast chain expects the root to sit in a CoordinatorLayout child with a
                // BottomSheetBehavior. Any failing cast, including a null parent, lands in the
                // catch, which only prints a trace.
                val parent = binding?.root?.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>
                behavior.values(it.resources.displayMetrics.heightPixels)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewEvent(event: Any?) {
        if (event is ViewActionEvent) {
            val action = event.actionType()
            // Only the dismiss action is handled. Other action types, and events that are not a
            // ViewActionEvent, are ignored.
            when (action) {
                BlockUserBottomSheetPresenter.dismissActionId() -> {
                    dismiss()
                }
            }
        }
    }
}
