package com.app.dream11.model;

/**
 * The app versions the server offers (part of /init/v3): the latest one, the recommended one, the
 * oldest one still supported, and the share of users (percent) that the latest one is rolled out
 * to; with the update prompt's texts, image, download URL and the new features listed.
 */
public class VersionUpdateModel implements java.io.Serializable {
    private int latestVersion;
    private int recommendedVersion;
    private int minimumSupportedVersion;
    private Integer percentage;
    private String appUrl;
    private String imageUrl;
    private String upgradeMessageTitle;
    private String upgradeDescription;
    private java.util.List<String> newFeatureList = new java.util.ArrayList<>();
    private SplitApkConfig splitApkConfig;

    public int getLatestVersion() {
        return latestVersion;
    }

    public int getMinimumSupportedVersion() {
        return minimumSupportedVersion;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public int getRecommendedVersion() {
        return recommendedVersion;
    }

    /** The APKs of this version split by the device's ABI; null when the server offers none. */
    public SplitApkConfig getSplitApkConfig() {
        return splitApkConfig;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUpgradeMessageTitle() {
        return upgradeMessageTitle;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public java.util.List<String> getNewFeatureList() {
        return newFeatureList;
    }

    /** The given version (the installed one) is older than the oldest one still supported: an update is forced on it. */
    public boolean isVersionOverridenForForceUpdate(int versionCode) {
        return minimumSupportedVersion > versionCode;
    }
}
