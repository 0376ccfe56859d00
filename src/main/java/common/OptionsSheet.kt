package common

/**
 * The stories SDK's options sheet (its core has no file in the tree), as OptionsSheetPresenter
 * calls it: shown over a story. Nothing in the app creates one.
 */
interface OptionsSheet {
    fun show()
}
