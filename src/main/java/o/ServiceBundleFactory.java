/*
 * Builds ServiceBundle.Impl instances for dependency injection. get and createBundle draw a value
 * from each of the three providers on every call and pass them to newInstance.
 */
package o;

import com.app.dream11.core.service.HttpInterface;

import javax.inject.Provider;

public final class ServiceBundleFactory implements ValueFactory {
    private final Provider<HttpInterface> serviceProvider;
    private final Provider<TabStore> tabsProvider;
    private final Provider<TitleConfig> titleProvider;

    @Override
    public Object get() {
        return createBundle();
    }

    public ServiceBundleFactory(Provider<HttpInterface> serviceProvider, Provider<TabStore> tabsProvider, Provider<TitleConfig> titleProvider) {
        this.serviceProvider = serviceProvider;
        this.tabsProvider = tabsProvider;
        this.titleProvider = titleProvider;
    }

    public ServiceBundle.Impl createBundle() {
        // All three providers are called each time, titleProvider included. A provider that makes
        // a new object per call therefore gives each bundle its own objects.
        return newInstance(this.serviceProvider.get(), this.tabsProvider.get(), this.titleProvider.get());
    }

    /**
     * create and newInstance are static forms of the constructor and of createBundle.
     */
    public static ServiceBundleFactory create(Provider<HttpInterface> serviceProvider, Provider<TabStore> tabsProvider, Provider<TitleConfig> titleProvider) {
        return new ServiceBundleFactory(serviceProvider, tabsProvider, titleProvider);
    }

    public static ServiceBundle.Impl newInstance(HttpInterface httpInterface, TabStore tabs, TitleConfig title) {
        return new ServiceBundle.Impl(httpInterface, tabs);
    }
}
