package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import common.Analytics

/**
 * The base of the app's data-side view models: the app's data (device, storage) and the services
 * that reach the servers, and the analytics its events go to.
 */
abstract class BaseViewModel(
    protected val dataProvider: IAppDataProvider,
    protected val serviceProvider: ServiceProvider
) {
    fun trackEvent(event: NewEvents) {
        Analytics.get().trackEvent(event, EventTracker.IN_HOUSE)
    }

    companion object {
        /** The device preference that says the phonebook sync has completed. */
        const val PREF_IS_SYNCED = "is_phonebook_synced"
    }
}

/** Sends a view model's analytics event. */
fun logEvent(viewModel: BaseViewModel, event: NewEvents) {
    viewModel.trackEvent(event)
}
