package o;

import com.app.dream11.model.IAppDataProvider;

/**
 * The base of the services that work through the platform (o/PdfStorageService): the app's data
 * and the platform's services with the app's strings.
 */
public abstract class BasePlatformService {
    protected final IAppDataProvider dataProvider;
    protected final PlatformServices platformServices;

    protected BasePlatformService(IAppDataProvider dataProvider, ServiceProvider serviceProvider) {
        this.dataProvider = dataProvider;
        this.platformServices = serviceProvider.getPlatformServices();
    }

    public PlatformServices getPlatformServices() {
        return platformServices;
    }
}
