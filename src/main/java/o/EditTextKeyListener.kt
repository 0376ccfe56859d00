package o

/** Told when the keyboard's back key is pressed in the chat's input field. */
interface EditTextKeyListener {
    fun onKeyboardBackClick()
}
