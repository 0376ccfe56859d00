package lib

import android.app.Application
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

/**
 * The SDK's app-wide set-up at AlraLin.init: a gateway call that fails after its screen has gone
 * (its request disposed) is dropped instead of ending the app; the SDK's analytics client starts.
 */
object AppInitializer {
    fun initialize(application: Application) {
        if (RxJavaPlugins.getErrorHandler() == null) {
            RxJavaPlugins.setErrorHandler { error ->
                if (error !is UndeliverableException) throw error
            }
        }
        com.alralin.analytics.PaymentAnalyticsClient.Companion.init(application)
    }
}
