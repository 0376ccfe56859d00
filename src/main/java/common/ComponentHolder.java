package common;

import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;

import javax.inject.Provider;

/**
 * Hands the app's components to the classes Android creates itself, such as content providers.
 */
public final class ComponentHolder {
    private final DreamApplication application;

    private ComponentHolder(DreamApplication application) {
        this.application = application;
    }

    public static ComponentHolder from(Context context) {
        return new ComponentHolder((DreamApplication) context.getApplicationContext());
    }

    /**
     * The device's key-value storage, where the session's tokens and user fields are kept. A
     * content provider is created before the Application's onCreate, so the device's stores are
     * set up here when that has not run yet.
     */
    public Provider<KeyValueStorage> getStorage() {
        return () -> {
            if (DataHolderFactory.getInstance() == null) {
                DataHolderFactory.init(application);
            }
            return application.getDeviceInfo().getDatabase().getStorage();
        };
    }

    /** The app's components, for the views that layouts create (the promotion banner). */
    public static ComponentHolder getComponent() {
        return new ComponentHolder(DreamApplication.getInstance());
    }

    /** The promotions presenter of a banner view, on the app's features and GraphQL client. */
    public PromotionDelegate createPromotionDelegate() {
        ServiceFactory services = ServiceFactory.getInstance();
        return new PromotionDelegate(new AppPromotionFeedHost(services.getProvider(),
                services.getServiceProvider().graphql().socialApi()));
    }
}
