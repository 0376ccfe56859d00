package o;

import com.app.dream11.model.DataHolderFactory;

import common.UtmTracker;

/** Where the launch link's campaign parameters are kept: the device's UTM tracker. */
public class UtmParamsRepository {
    public UtmTracker getUtmParamsStore() {
        return DataHolderFactory.getInstance().getProvider().getDevice().getUtmTracker();
    }
}
