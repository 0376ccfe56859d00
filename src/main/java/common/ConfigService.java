package common;

import android.content.Context;

import io.reactivex.Observable;

/**
 * The app's version and the values of the client config that the server handed out.
 */
public class ConfigService {
    private final AppService appService;

    public ConfigService(AppService appService) {
        this.appService = appService;
    }

    /** The installed app's version name ("" when it has none). */
    public Observable<String> appVersionObservable() {
        return Observable.fromCallable(() -> {
            Context context = appService.getDevice().getContext();
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        });
    }

    /** The experiments' values as the features read them (ExperimentManager's). */
    public ExperimentReader getExperimentManager() {
        return new ExperimentReader();
    }

    public RemoteConfig getRemoteConfig() {
        return new RemoteConfig(appService);
    }

    /** The client config's values. */
    public static class RemoteConfig {
        private final AppService appService;

        RemoteConfig(AppService appService) {
            this.appService = appService;
        }

        /** Whether the config holds this value under the key. */
        public boolean matchesConfigValue(String key, String value) {
            return value.equals(appService.getString(key));
        }
    }
}
