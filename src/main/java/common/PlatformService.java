package common;

import com.app.dream11.core.service.PermissionEnum;

import java.io.File;

import io.reactivex.Observable;

/**
 * What the platform the app runs on offers to the services.
 */
public interface PlatformService {
    /** The name of the screen the user sees. */
    String getScreenName();

    /** The same screen name, as the chat's disconnected event reads it. */
    default String getCurrentScreenName() {
        return getScreenName();
    }

    Observable<PermissionEnum> askForStorageWritePermission();

    void copyToClipboard(String text);

    boolean isAppInstalled(String packageName);

    void shareOnWhatsApp(String text);

    void shareText(String title, String text);

    /** The image scaled to fit width x height, as a JPEG of the given quality (0-100) in the cache. */
    Observable<File> compressImage(String filePath, int height, int width, int quality);

    boolean deleteFile(File file);

    void showToastAtCenter(String message);

    /** Opens Alneren (the link of the app config's "alneren_url") outside the app. */
    default void launchAlneren() {
        android.content.Context context = com.app.dream11.dream11.DreamApplication.getInstance();
        String url = com.app.dream11.core.factory.ServiceFactory.getInstance().appService.get().getString("alneren_url");
        if (url.isEmpty()) {
            return;
        }
        context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The event publisher's name for getScreenName. */
    default String getActiveScreenName() {
        return getScreenName();
    }
}
