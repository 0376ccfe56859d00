package com.alralin.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The payment SDK's bottom sheets; each makes its own dialog and view. */
abstract class BaseBottomSheet : BottomSheetDialogFragment()
