/*
 * Upgrade details from the app-init response: the store link, an image, the prompt's title and
 * text, and a version-update model, all read through getters only.
 */
package com.app.dream11.model;

/**
 * REST model that HttpInterface returns (/init/v3); it holds the fields that its callers read.
 */
public class AppInit implements java.io.Serializable {
    private String appUrl;
    private String imageUrl;
    private String upgradeMessageTitle;
    private String upgradeDescription;
    /**
     * Starts as an empty VersionUpdateModel, so it is non-null until a response sets it.
     */
    private VersionUpdateModel versionUpdateModel = new VersionUpdateModel();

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

    public VersionUpdateModel getVersionUpdateModel() {
        return versionUpdateModel;
    }
}
