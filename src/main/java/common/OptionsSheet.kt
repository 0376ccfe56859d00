package common

/**
 * The stories SDK's options sheet, as OptionsSheetPresenter
 * calls it: shown over a story. Nothing in the app creates one.
 */
interface OptionsSheet {
    fun show()
}
