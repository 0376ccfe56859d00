package common;

import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;

import java.util.List;

import o.ServiceProvider;

/**
 * A repository of the app's screens: the device's data and the services that reach the servers.
 */
public abstract class BaseRepository {
    protected final IAppDataProvider dataProvider;
    protected final ServiceProvider serviceProvider;
    protected final Database database;
    private Boolean onBoarding;

    protected BaseRepository(IAppDataProvider dataProvider, ServiceProvider serviceProvider) {
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
        this.database = dataProvider.getDevice().getDatabase();
    }

    /** Whether the user is still onboarding: the value set last, else the one the device keeps. */
    public boolean isOnBoarding() {
        Boolean cached = onBoarding;
        return cached != null ? cached : database.getInstance().isOnBoarding();
    }

    protected void setIsOnBoarding(boolean onBoarding) {
        this.onBoarding = onBoarding;
    }

    /** The games of the app's settings. */
    public List<GameConfig> getGames() {
        return AppController.getGames();
    }
}
