package o

import android.content.res.Resources
import common.AppController

/** Makes the home screen the one that analytics reports the app's events from. */
object HomeConfigurator {
    @JvmStatic
    fun configure(appController: AppController, homeController: HomeController, resources: Resources) {
        appController.setActiveScreen(HomeScreenInfo.getScreenName())
    }
}
