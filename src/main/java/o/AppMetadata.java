/*
 * Gathers identity and version details for the running app into an immutable value. create reads
 * the package name from the Context, the installation ID from the provider and the version fields
 * from PackageManager. It then passes them, with the caller's two strings and the service, to the
 * constructor.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppMetadata {
    public final String apiKey;
    public final String appId;
    public final String installationId;
    public final String packageName;
    public final AppMetadataService service;
    public final String versionCode;
    public final String versionName;

    /**
     * Throws NameNotFoundException when PackageManager has no entry for the app's own package
     * name. str becomes apiKey and str2 becomes appId, and a null versionName is stored as "0.0".
     */
    public static AppMetadata create(Context context, InstallIdProvider idProvider, String str, String str2, AppMetadataService facade) throws PackageManager.NameNotFoundException {
        String packName = context.getPackageName();
        String installId = idProvider.getInstallationId();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageInfo(packName, 0);
        String versionCode = Integer.toString(info.versionCode);
        String versionName = info.versionName == null ? "0.0" : info.versionName;
        return new AppMetadata(str, str2, installId, packName, versionCode, versionName, facade);
    }

    public AppMetadata(String apiKey, String appId, String sessionId, String packageName, String versionCode, String versionName, AppMetadataService deviceIdService) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.installationId = sessionId;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.service = deviceIdService;
    }
}
