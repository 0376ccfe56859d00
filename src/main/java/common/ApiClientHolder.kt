package common

import retrofit2.Retrofit

/**
 * The REST client that NetworkModule last handed out.
 */
object ApiClientHolder {
    @JvmStatic
    var apiClient: Retrofit? = null
}
