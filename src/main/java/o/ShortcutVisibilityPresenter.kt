package o

/** What o.MessageTextState hands its text to (o.MessageTextDisplayAction calls display). */
interface ShortcutVisibilityPresenter {
    fun display(text: String?)
}
