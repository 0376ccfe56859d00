package common

import retrofit2.Call
import retrofit2.Retrofit
import o.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/** The mock experiments that the experiment service holds for a device (automation and performance builds). */
class DrsExperimentsResponse(val experiments: List<ExperimentValue>?)

/** The experiment service's mock experiments, by device id, on the app's API host. */
class DrsApi {
    private interface Service {
        @GET("user/experiments/mock")
        fun fetch(@Query("deviceId") deviceId: String): Call<DrsExperimentsResponse>
    }

    fun fetch(deviceId: String): Call<DrsExperimentsResponse> =
        Retrofit.Builder().baseUrl(ApiUrls.getBaseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(Service::class.java).fetch(deviceId)
}

/** Tags the experiments' log lines with a name. */
class DrsTag(private val name: String?) {
    fun log(message: String, error: Throwable?) {
        AppLogger.log("$name: $message ${error?.message ?: ""}")
    }
}

/**
 * The class a hidden name stands for. The names are hidden in the code and are not decoded here,
 * so resolving one fails.
 */
object ClassResolver {
    @JvmStatic
    fun resolve(index: Int, length: Int, key: Char): Any =
        throw UnsupportedOperationException("a hidden class name, not decoded")
}
