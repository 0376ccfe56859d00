package com.app.dream11.model;

import java.util.Map;

/**
 * The split APKs of an app version (the versionUpdateModel's splitApkConfig of /init/v3): the
 * download URL of the APK built for each ABI ("arm64-v8a", "x86_64", ...).
 */
public class SplitApkConfig implements java.io.Serializable {
    private Map<String, String> apkUrls;

    /** The URL of the APK built for the ABI, or null when there is none. */
    public String getUrl(String abi) {
        return apkUrls == null ? null : apkUrls.get(abi);
    }
}
