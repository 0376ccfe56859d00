/*
 * Holds the latest AppsFlyerEventData and exposes it through an IEventDataProvider. The provider
 * reads the holder's field on each call, so it sees values set later. Before any setBounds call it
 * returns null.
 */
package o;

import com.app.dream11.model.IEventDataProvider;

public class BoundsHolder {
    private AppsFlyerEventData bounds;
    private IEventDataProvider provider = new Provider((byte) 0);

    public IEventDataProvider getProvider() {
        return provider;
    }

    public void setBounds(AppsFlyerEventData bounds) {
        this.bounds = bounds;
    }

    static AppsFlyerEventData getBounds(BoundsHolder holder) {
        return holder.bounds;
    }

    class Provider implements IEventDataProvider {
        private Provider() {}

        @Override
        public AppsFlyerEventData getAppsFlyerData() {
            return BoundsHolder.getBounds(BoundsHolder.this);
        }

        Provider(byte b) {
            this();
        }
    }
}
