package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * After the chat's logout (its push token unregistered, disconnected, its credentials cleared),
 * the user's session is logged out on the server and cleared on the device.
 */
final class LogoutResultHandler implements Function<Boolean, ObservableSource<Boolean>> {
    private final SettingsManager settingsManager;

    LogoutResultHandler(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    @Override
    public Observable<Boolean> apply(Boolean chatLoggedOut) {
        return settingsManager.sessionState.logOutUser();
    }
}
