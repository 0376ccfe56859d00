package com.alralin.ui

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.BottomSheetDismissListener

/** The payment SDK's bottom sheets; each makes its own dialog and view, and tells a parent fragment that listens when it goes. */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? BottomSheetDismissListener)?.onBottomSheetDismissed(this)
    }
}
