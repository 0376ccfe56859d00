/*
 * Holds preference key strings as static fields, some public and others private behind accessor
 * methods. The singleton INSTANCE carries no state of its own, since every field is static.
 */
package shared;

public final class PreferenceKeys {
    public static final PreferenceKeys INSTANCE = new PreferenceKeys();
    /**
     * These fields are not final, so an assignment anywhere changes the key seen by every later
     * reader.
     */
    public static String afEventKey = "af_event";
    public static String afGameIdKey = "af_game_id";
    public static String appInstallKey = "app_install";
    private static String automaticContestInfoKey = "automatic_contest_info";
    public static String clientConfigDataApi = "clientConfigDataApi";
    private static String groupLeaderboardInfoKey = "group_leaderboard_info";
    public static String profileBgImgUrlKey = "profileBgImgUrl";
    public static String profileLiteNeededKey = "profile_lite_needed";
    private static String selectedGameNameKey = "selectedGameName";
    public static String siteIdNew = "site_id_new";
    public static String splitApkSentKey = "is_split_apk_event_sent";
    public static String updateMarketGuruToolTipKey = "UpdateMarketGuruToolTip";

    private PreferenceKeys() {
    }

    /**
     * Returns the field's current value at call time, so a later reassignment of the private field
     * is reflected here.
     */
    public static String selectedGameName() {
        return selectedGameNameKey;
    }

    public static String automaticContestInfo() {
        return automaticContestInfoKey;
    }

    public static String groupLeaderboardInfo() {
        return groupLeaderboardInfoKey;
    }
}
