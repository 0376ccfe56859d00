package o

import android.app.Application
import com.app.dream11.core.factory.ServiceFactory

/** Fetches the feature flags again once the server offers the feature update. */
object FeatureInitializer {
    @JvmStatic
    fun init(application: Application) {
        ServiceFactory.getInstance().getAnalytics().getConfig().getFeatureFlags().prefetch()
    }
}
