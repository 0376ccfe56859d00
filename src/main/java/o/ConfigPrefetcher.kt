package o

import android.content.Context
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.google.gson.Gson
import common.AppLogger
import io.reactivex.schedulers.Schedulers

/** Fetches the app's client config from the server into the device's store, in the background. */
object ConfigPrefetcher {
    @JvmStatic
    fun prefetch(context: Context) {
        val storage = DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage()
        ServiceFactory.getInstance().httpClient.get().getHttpInterface()
            .getClientConfigData(HashMap<String, Any>())
            .subscribeOn(Schedulers.io())
            .subscribe({ config -> storage.setClientConfigData(Gson().toJson(config.configJson)) }, AppLogger::logException)
    }
}
