/*
 * Shows a bottom sheet whose page model, a TextViewModel, is bound into the layout's data binding,
 * after which the sheet's behavior is given the screen height in pixels. The presenter is built
 * lazily from the supplied callback and handed to the base fragment, and a view event carrying the
 * presenter's action code closes the sheet.
 */
package com.app.dream11.social.unblockuser.ui

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import o.StatusCallback
import o.TextViewModel
import common.UnblockUserPresenter
import common.ViewEvent
import com.app.dream11Pro.R

class UnBlockUserBottomSheet(val callback: StatusCallback) : NewBottomSheetFragment<Any?>() {

  /**
   * Built on first access, so the constructor's callback is the one passed to the factory.
   */
  private val unblockUserPresenter: UnblockUserPresenter by lazy {
    o.Keep.getInstance().createOnItemHoverExit(callback)
  }

  val presenterInstance: UnblockUserPresenter
    get() = unblockUserPresenter

  override fun getFragmentLayout(): Int
    = R.layout.bottomsheet_unblock_user

  override fun getPresenter(): UnblockUserPresenter {
    return presenterInstance
  }

  override fun onPageVMUpdate(viewModel: Any?) {
    // Any model other than a TextViewModel fails this cast and throws.
    bindPageVM(viewModel as TextViewModel)
  }

  override fun onViewEvent(event: Any?) {
    if (event is ViewEvent) {
      when (event.eventCode()) {
        UnblockUserPresenter.actionCode() -> dismiss()
        else -> {
        }
      }
    }
  }

  fun bindPageVM(viewModel: TextViewModel) {
    val binding = this.binding
    binding?.setVariable(87, viewModel)
    adjustSheetHeight()
  }

  private fun adjustSheetHeight() {
    try {
      // If the parent has no BottomSheetBehavior, the cast throws and the catch leaves the sheet
      // height unchanged.
      context?.let { nnContext ->
        (((this.binding?.root?.parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as BottomSheetBehavior<*>).values(
            nnContext.resources.displayMetrics.heightPixels)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }


}
