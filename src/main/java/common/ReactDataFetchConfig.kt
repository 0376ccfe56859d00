package common

import com.app.dream11.core.factory.ServiceFactory

/** Whether JS fetches the home's data itself (the client config's "should_fetch_data_on_react"). */
object ReactDataFetchConfig {
    @JvmStatic
    fun shouldFetchDataOnReact(): Boolean =
        ServiceFactory.getInstance().appService.get().getBoolean("should_fetch_data_on_react")
}
