/*
 * values(peekHeight) sets the sheet's peekHeight to the given pixel height.
 */
package com.app.dream11.social.unblockuser.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** BottomSheetBehavior's peek height. */
internal fun BottomSheetBehavior<*>.values(peekHeight: Int) {
    this.peekHeight = peekHeight
}
