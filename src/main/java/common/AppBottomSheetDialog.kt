package common

/** The dialog a bottom-sheet fragment shows in: Material's BottomSheetDialog. */
typealias AppBottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
