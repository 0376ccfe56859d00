package common

import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents

/** Deposits as JS starts them: whether the app takes deposits (the "deposit" flag), and the wallet account flow's end. */
class DepositFeature(dataProvider: IAppDataProvider, serviceProvider: IServiceProvider) :
    BaseFeature(dataProvider, serviceProvider) {
    fun isEnabled(): Boolean = serviceProvider.getAppService().isFeatureEnabled("deposit")

    /** The wallet account flow that the source started has ended: tracked. */
    fun onWalletAccountFlowFinished(source: String) {
        trackEvent(NewEvents("WalletAccountFlowFinished").addProperty("source", source))
    }
}
