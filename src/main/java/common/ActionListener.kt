package common

/**
 * Told when the user takes the one action that a dialog or prompt offers.
 */
fun interface ActionListener {
    fun onAction()
}
