package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.IAppDataProvider
import com.clevertap.android.sdk.CleverTapAPI

/** The user's sign-in as the other features see it (signed in: the device holds an access token). */
class LoginFeature(dataProvider: IAppDataProvider, serviceProvider: IServiceProvider) :
    BaseFeature(dataProvider, serviceProvider) {

    /**
     * The pseudo user id that analytics reports ("user_pseudo_id"), kept once: the Firebase tracker's
     * app instance id.
     */
    fun updateFirebaseAppInstanceId() =
        ServiceFactory.getInstance().eventServicesManager.get().refreshUserId(EventTracker.FIREBASE)

    /** The signed-in user's identity on their CleverTap profile. */
    fun pushCTProfile() {
        if (!isUserLoggedIn()) return
        CleverTapAPI.getDefaultInstance(dataProvider.getDevice().getContext())
            ?.pushProfile(mapOf<String, Any>("Identity" to getUserId()))
    }
}
