/*
 * Receives pool messages of the REACT_CALLBACK type and forwards react messages, with their type
 * and payload, to ReactCallbackDispatcher. It also exposes device details read through the data
 * provider. Registration with the pool happens in the constructor, so creating an instance is what
 * starts delivery.
 */
package common;

import com.app.dream11.dream11.messagepool.NotifyType;
import com.app.dream11.model.IAppDataProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ReactMessageHandler extends BaseRepository implements MessagePool.Listener {
    @Override // common.MessagePool.Listener
    public void onMessage(Object obj) {
        // Any object that is not a PoolMessage fails this cast with ClassCastException.
        handleMessage((PoolMessage) obj);
    }

    public ReactMessageHandler(IAppDataProvider provider, ServiceProvider serviceProvider, MessagePool<PoolMessage> messagePool) {
        super(provider, serviceProvider);
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(messagePool, "messagePool");
        messagePool.register(NotifyType.REACT_CALLBACK, this);
    }

    public static void handleMessage(PoolMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Other PoolMessage subclasses are ignored without any error.
        if (message instanceof ReactMessage) {
            ReactCallbackDispatcher dispatcher = ReactCallbackDispatcher.INSTANCE;
            ReactMessage reactMessage = (ReactMessage) message;
            ReactCallbackDispatcher.dispatch(reactMessage.getType(), reactMessage.getPayload());
        }
    }

    public final int getDeviceFlag() {
        return this.dataProvider.getDevice().getFlag();
    }

    public final String getSettingValue() {
        // Returns "1" when no value is stored under api.SETTING_KEY.
        return this.dataProvider.getDevice().getLocalSettings().getReader().getString(api.SETTING_KEY, "1");
    }

    public final String getPackageSha1() {
        // Throws if the device reports no hash, so callers always get a non-null string.
        String packageSha1 = this.dataProvider.getDevice().getPackageSHA1();
        Intrinsics.checkNotNullExpressionValue(packageSha1, "dataProvider.device.packageSHA1");
        return packageSha1;
    }

    public final String getAppVersionName() {
        String appVersionName = this.dataProvider.getDevice().getAppVersionName();
        // Same null check as for the package hash.
        Intrinsics.checkNotNullExpressionValue(appVersionName, "dataProvider.device.appVersionName");
        return appVersionName;
    }

    /**
     * Carries a callback type and payload. Its fields are only read here, and its constructor
     * passes null to PoolMessage.
     */
    public static final class ReactMessage extends PoolMessage {
        private ReactCallbackDispatcher.Payload payload;
        private CallbackType type;

        public final CallbackType getType() {
            return this.type;
        }

        public final ReactCallbackDispatcher.Payload getPayload() {
            return this.payload;
        }

        protected ReactMessage() {
            super(null);
        }
    }
}
