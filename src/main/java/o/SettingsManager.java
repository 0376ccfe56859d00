/*
 * Gathers app-level settings behind one object: device preferences, session state, the game config
 * repository, a split-APK helper and the chat feature, all read from the application's init
 * settings at construction. Callers use it to list games and the selected one, turn them into
 * JSON, choose an update download URL, store boolean flags in preferences and log out. Logout
 * clears local state as soon as it is called, before the returned chat logout observable runs.
 */
package o;

import io.reactivex.Observable;

import android.webkit.CookieManager;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.SplitApkConfig;
import com.app.dream11.model.VersionUpdateModel;

import common.Device;
import common.UserPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager {
    public final Device deviceInfo = DreamApplication.getInstance().getDeviceInfo();
    public final UserSession sessionState = DreamApplication.getInstance().getInitSettings().getSessionState();
    public GameConfigManager configRepo = DreamApplication.getInstance().getInitSettings().gameConfigService.get();
    /**
     * The helper is given the remote config and the device preferences, and it answers every
     * split-APK question this class asks: enabled, supported, available, URL and reset.
     */
    public SplitApkHelper splitApkHelper = new SplitApkHelper(DreamApplication.getInstance().getInitSettings().getRemoteConfig(), deviceInfo.getPreferences());
    public UserPreferences httpClient = deviceInfo.getPreferences();
    public IChatFeature chatFeature = DreamApplication.getInstance().getInitSettings().getChatFeature();

    public SettingsManager() {
        // Field initializers above run before this line, so they read the init settings before
        // this call, which makes the session on first use.
        DreamApplication.getInstance().getInitSettings().getSession();
    }

    public List<GameConfig> getGames() {
        return this.configRepo.getGames();
    }

    public GameConfig getActiveGame() {
        return this.configRepo.getSelectedGame();
    }

    public Device getDeviceInfo() {
        return this.deviceInfo;
    }

    /**
     * Local state is cleared first: session flag, config, session state, cookies, then the stored
     * session. After the chat logout, LogoutResultHandler logs the session out; its result is returned.
     */
    public Observable<Boolean> logout() {
        DreamApplication.sessionStarted = false;
        this.configRepo.clear();
        this.sessionState.clear();
        CookieManager.getInstance().removeAllCookies(new VoidValueCallback());
        SessionCleaner.clear();
        // The handler is given this manager, and nothing after the chat logout runs until the
        // returned observable is subscribed.
        return this.chatFeature.logoutFromChat().flatMap(new LogoutResultHandler(this));
    }

    UserPreferences loadSettings() throws Exception {
        return this.deviceInfo.getPreferences();
    }

    public String getUpdateUrl(AppInit appInit) {
        return resolveUpdateUrl(appInit.getVersionUpdateModel(), appInit.getAppUrl());
    }

    /** Once the web views' cookies are removed at logout, the removal is written to disk. */
    static void onCookiesRemoved() {
        CookieManager.getInstance().flush();
    }

    static void reset() {
    }

    /**
     * The split-APK URL wins only when the helper reports split APKs enabled and returns a
     * non-null URL. If split APKs are disabled, or enabled but the URL is null, masterUrl is
     * returned unchanged.
     */
    public String resolveUpdateUrl(VersionUpdateModel updateModel, String masterUrl) {
        if (isSplitApkEnabled()) {
            String splitApkUrl = getSplitApkUrl(updateModel.getSplitApkConfig());
            if (splitApkUrl != null) {
                return splitApkUrl;
            }
        }
        return masterUrl;
    }

    public String getSplitApkUrl(SplitApkConfig config) {
        return this.splitApkHelper.getUrl(config);
    }

    public boolean isSplitApkEnabled() {
        return this.splitApkHelper.isEnabled();
    }

    public boolean isSplitApkSupported() {
        return this.splitApkHelper.isSupported();
    }

    public void resetSplitApk() {
        this.splitApkHelper.reset();
    }

    public boolean isSplitApkAvailable() {
        return this.splitApkHelper.isAvailable();
    }

    /**
     * Builds one JSON object per game in list order and returns the list's string form, for
     * example [{...}, {...}], or [] when there are no games.
     */
    public String gamesToJson() {
        List<GameConfig> games = getGames();
        GameConfig activeGame = getActiveGame();
        ArrayList gamesJson = new ArrayList();
        for (int i = 0; i < games.size(); i++) {
            GameConfig game = games.get(i);
            JSONObject gameJson = new JSONObject();
            try {
                gameJson.put("id", game.getWlsId());
                // slug and wlsSlug carry the same value, as do iconUrl and selectedIconUrl, and
                // imgUrl is always empty.
                gameJson.put("slug", game.getWLSSlug());
                gameJson.put("wlsSlug", game.getWLSSlug());
                gameJson.put("imgUrl", "");
                gameJson.put("gameName", game.getGameName());
                gameJson.put("displayName", game.getDisplayName());
                gameJson.put("iconUrl", game.getIconImage());
                gameJson.put("selectedIconUrl", game.getIconImage());
                // Selection is matched by WLS slug, so each game's slug and the active game must
                // be non-null here.
                gameJson.put("isSelected", game.getWLSSlug().equals(activeGame.getWLSSlug()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gamesJson.add(gameJson);
        }
        return gamesJson.toString();
    }

    public void storeFlag(boolean status, String key) {
        // Flags are stored in the device preferences under the caller's key, and hasFlag reads
        // them back.
        this.httpClient.putBoolean(key, status);
    }

    public boolean hasFlag(String key) {
        // A key that was never stored reads as false.
        return this.httpClient.getBoolean(key, false);
    }
}
