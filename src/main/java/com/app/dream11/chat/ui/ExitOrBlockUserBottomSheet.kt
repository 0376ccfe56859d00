/*
 * Shows a bottom sheet offering exit, exit-and-block and cancel actions, and forwards the chosen
 * one to a host-supplied listener. The presenter is created lazily, so invitorName must be set
 * before getPresenter is first called. Each handled event dismisses the sheet before notifying the
 * listener.
 */
package com.app.dream11.chat.ui

import com.app.dream11.chat.presenters.ExitOrBlockUserPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import o.BasePresenter
import o.Keep
import common.DataViewEvent
import com.app.dream11.R

class ExitOrBlockUserBottomSheet : BaseBottomSheetFragment<ExitOrBlockUserVM>() {

  /**
   * Read only once, when the lazy presenter is built; later assignments do not reach the
   * presenter.
   */
  var invitorName: String = ""
  /**
   * When null, handled events still dismiss the sheet, but no callback runs.
   */
  var actionListener: ActionListener? = null

  override fun getPresenter(): BasePresenter<ExitOrBlockUserVM> {
    return exitOrBlockUserPresenter
  }

  override fun getFragmentLayout(): Int {
    return R.layout.bottom_sheet_exit_block_user
  }

  /**
   * Binds each new page view model to the layout; nothing happens while the binding is null.
   */
  override fun onPageVMUpdate(pageVM: ExitOrBlockUserVM) {
    binding?.apply {
      setVariable(53, pageVM)
    }
  }

  private val exitOrBlockUserPresenter: ExitOrBlockUserPresenter by lazy {
    val presenter = Keep.getInstance().createExitOrBlockUserPresenter()
    presenter.setGroupInvitorName(invitorName)
    presenter
  }

  interface ActionListener {
    fun onExitClicked()
    fun onExitAndBlockedClicked()
    fun onCancelClicked()
  }

  override fun setSheetStyle() {
    setStyle(STYLE_NORMAL, R.style.LightBottomSheetDialogTheme)
  }

  /**
   * Non-DataViewEvent events, and event types other than 0 to 2, are ignored and leave the sheet
   * open.
   */
  override fun onDataViewEvent(event: Any?) {
    if (event is DataViewEvent) {
      // 0 = exit, 1 = exit and block, 2 = cancel
      when (event.eventType()) {
        0 -> {
          dismiss()
          actionListener?.onExitClicked()
        }
        1 -> {
          dismiss()
          actionListener?.onExitAndBlockedClicked()
        }
        2 -> {
          dismiss()
          actionListener?.onCancelClicked()
        }
      }
    }
  }

  // Intentionally left empty: dismissing this sheet must not finish the activity.
  override fun onDismissFinishActivity() {}
}
