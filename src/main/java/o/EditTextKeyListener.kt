package o

/** Told when the keyboard's back key is pressed in the chat's input field (the window's presenter): common's KeyboardBackListener. */
typealias EditTextKeyListener = common.KeyboardBackListener
