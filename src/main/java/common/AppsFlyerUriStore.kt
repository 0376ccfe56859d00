package common

/** The deep link of the install's attribution data ("af_dp"), once it has come. */
object AppsFlyerUriStore {
    @Volatile
    private var uri: String? = null

    @JvmStatic
    fun getUri(): String? = uri

    @JvmStatic
    fun setUri(link: String?) {
        uri = link
    }
}
