package common

import com.app.dream11.model.IAppDataProvider

/**
 * A feature of the app (chat, session, prefetch ...): it works with the app's data (device,
 * storage, user) and the services that reach the servers.
 */
abstract class BaseFeature(
    protected val dataProvider: IAppDataProvider,
    protected val serviceProvider: IServiceProvider
)
