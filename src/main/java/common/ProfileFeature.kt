package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider

/** The users' profiles of the chat screens: what their message button and the DM window track and ask for. */
class ProfileFeature(
    private val repository: GraphQLRepository,
    dataProvider: IAppDataProvider = DataHolderFactory.getInstance().provider,
    serviceProvider: IServiceProvider = ServiceFactory.getInstance().getServiceProvider()
) : BaseFeature(dataProvider, serviceProvider)
