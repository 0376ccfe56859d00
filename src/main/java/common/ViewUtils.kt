package common

/** The keyboard and size helpers that the sheets call: o.AppUtils's hideKeyboard and dpToPx. */
typealias ViewUtils = o.AppUtils
