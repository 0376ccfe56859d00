package common

/** What MessagePool.AccountViewModel's screen does on a tap of its terms. */
interface AccountHandler {
    fun onTermsClick()
}
