package o

import com.app.dream11.model.DataHolderFactory
import common.UtmTracker

/** Where the campaign parameters of the launch's link are kept: the device's UTM tracker. */
class UtmParamsHelper {
    fun getUtmStore(): UtmTracker = DataHolderFactory.getInstance().provider.device.utmTracker
}
