package common

/** Handles an action given as a string. */
interface StringActionHandler {
    fun onAction(s: String?)
}
