package com.app.dream11.model;

/**
 * The app versions the server offers (part of /init/v3): the latest one, the oldest one still
 * supported, and the share of users (percent) that the latest one is rolled out to.
 */
public class VersionUpdateModel implements java.io.Serializable {
    private int latestVersion;
    private int minimumSupportedVersion;
    private Integer percentage;

    public int getLatestVersion() {
        return latestVersion;
    }

    public int getMinimumSupportedVersion() {
        return minimumSupportedVersion;
    }

    public Integer getPercentage() {
        return percentage;
    }
}
