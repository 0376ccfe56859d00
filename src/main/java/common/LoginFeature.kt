package common

import com.app.dream11.model.IAppDataProvider

/** The user's sign-in as the other features see it (signed in: the device holds an access token). */
class LoginFeature(dataProvider: IAppDataProvider, serviceProvider: IServiceProvider) :
    BaseFeature(dataProvider, serviceProvider)
