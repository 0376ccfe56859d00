package common

import com.app.dream11.model.IAppDataProvider

/** The home's links that JS opens: the merchandise shop's page and its title, from the remote config. */
class HomeFeature(dataProvider: IAppDataProvider, serviceProvider: IServiceProvider) :
    BaseFeature(dataProvider, serviceProvider) {
    fun getAlnerenShopUrl(): String = serviceProvider.getAppService().getString("alneren_shop_url")

    fun getAlnerenShopTitle(): String = serviceProvider.getAppService().getString("alneren_shop_title")
}
