package common

import com.app.dream11.model.IAppDataProvider

/** The contest screens' view of the user and device: tokens, device, onboarding, for the React contest routes. */
class LeagueListingFeature(dataProvider: IAppDataProvider, serviceProvider: IServiceProvider) :
    BaseFeature(dataProvider, serviceProvider) {

    val deviceInfo: Device
        get() = dataProvider.getDevice()

    val accessToken: String?
        get() = database.getStorage().getAccessToken()

    val refreshToken: String?
        get() = database.getStorage().getRefreshToken()

    val appVersionName: String
        get() = DeviceUtils.fromContext(dataProvider.getDevice().getContext()).getAppVersionName()

    /** Whether the user is still onboarding (the flag that JS sets). */
    val isOnBoarding: Boolean
        get() = FeatureProvider.current().appFeature.isOnBoarding()
}
