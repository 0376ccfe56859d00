/*
 * Holds one process-wide locator that init builds from the service factory and the data-holder
 * factory. getInstance hands it out, and its getters return the services, breadcrumbs and
 * deep-link repo it was made with. Calling init again replaces the locator, with a fresh
 * Breadcrumbs and a fresh repo.
 */
package common;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.IAppDataProvider;

/**
 * Where the Application finds its services once initCore has set them up; null before that.
 */
public final class ServiceLocator {
    /**
     * Read and written only inside the two synchronized static methods, so the class lock orders
     * init against getInstance.
     */
    private static ServiceLocator instance;

    private final AppServices appServices;
    private final Breadcrumbs breadcrumbs;
    private final o.DeepLinkRepo settings = new o.DeepLinkRepo();

    private ServiceLocator(AppServices appServices, Breadcrumbs breadcrumbs) {
        this.appServices = appServices;
        this.breadcrumbs = breadcrumbs;
    }

    /**
     * The provider's device supplies both the first argument and the database. Each serviceFactory
     * member is resolved with get() here, once per init call.
     */
    public static synchronized void init(ServiceFactory serviceFactory, DataHolderFactory dataHolderFactory) {
        IAppDataProvider provider = dataHolderFactory.getProvider();
        Device device = provider.getDevice();
        AppServices appServices = new AppServicesImpl(device, provider.getEventData(),
                serviceFactory.appService.get(), serviceFactory.platformService.get(),
                serviceFactory.eventServicesManager.get(), device.getDatabase());
        instance = new ServiceLocator(appServices, new Breadcrumbs());
    }

    public static synchronized ServiceLocator getInstance() {
        return instance;
    }

    public AppServices getAppServices() {
        return appServices;
    }

    public Breadcrumbs getBreadcrumbs() {
        return breadcrumbs;
    }

    /** The app's base feature (games, events) that the attribution tracker hands deep links to. */
    public o.DeepLinkRepo getSettings() {
        return settings;
    }
}
