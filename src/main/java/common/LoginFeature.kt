package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.IAppDataProvider
import com.clevertap.android.sdk.CleverTapAPI

/** The user's sign-in as the other features see it (signed in: the device holds an access token). */
class LoginFeature(dataProvider: IAppDataProvider, serviceProvider: IServiceProvider) :
    BaseFeature(dataProvider, serviceProvider) {

    /**
     * The pseudo user id that analytics reports ("user_pseudo_id"), kept once: the device's id here,
     * Firebase Analytics (whose app instance id it is) not being on the class path.
     */
    fun updateFirebaseAppInstanceId() {
        val prefs = DreamApplication.getInstance().getUserPrefs()
        if (prefs.getString("user_pseudo_id", "").isEmpty()) {
            prefs.putString("user_pseudo_id", dataProvider.getDevice().getDeviceId())
        }
    }

    /** The signed-in user's identity on their CleverTap profile. */
    fun pushCTProfile() {
        if (!isUserLoggedIn()) return
        CleverTapAPI.getDefaultInstance(dataProvider.getDevice().getContext())
            ?.pushProfile(mapOf<String, Any>("Identity" to getUserId()))
    }
}
