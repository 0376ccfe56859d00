/*
 * Offers PDF file lookups, sizes, counts, sharing and a storage-write permission request by
 * delegating to the inherited platformServices. It also keeps long values in the device's
 * shared-preference store, reached through the app data provider. Kotlin null checks reject null
 * arguments, and null platform results where checked, with a message naming the parameter or call.
 */
package o;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.model.IAppDataProvider;
import common.KeyValueStorage;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class PdfStorageService extends BasePlatformService {
    private final IAppDataProvider appDataProvider;

    public PdfStorageService(ServiceProvider serviceProvider, IAppDataProvider appDataProvider) {
        super(appDataProvider, serviceProvider);
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(appDataProvider, "appDataProvider");
        this.appDataProvider = appDataProvider;
    }

    public final long getFileSize(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return platformServices.getFileSize(url);
    }

    public final Observable<PermissionEnum> requestStoragePermission() {
        Observable<PermissionEnum> permission = platformServices.askForStorageWritePermission();
        // Callers always get an Observable of the permission outcome, never null.
        Intrinsics.checkNotNullExpressionValue(permission, "platformServices.askForStorageWritePermission()");
        return permission;
    }

    public final boolean sharePdf(PdfFile pdf) {
        Intrinsics.checkNotNullParameter(pdf, "pdf");
        Boolean shared = platformServices.sharePdf(pdf);
        Intrinsics.checkNotNullExpressionValue(shared, "platformServices.sharePdf(pdf)");
        // The null check runs before unboxing, so a null from the platform fails with a message
        // naming the call.
        return shared.booleanValue();
    }

    public final PdfFile getPdf(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return platformServices.getPdf(url);
    }

    public final int getCount(long value) {
        // The primitive is boxed before it goes to the platform.
        return platformServices.getCount(Long.valueOf(value));
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Writes to the same store that getLong reads, so values round-trip under the same key.
        this.appDataProvider.getDevice().getStorage().getSharePrefs().setLong(key, value);
    }

    public final Long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        KeyValueStorage sharePrefs = this.appDataProvider.getDevice().getStorage().getSharePrefs();
        Intrinsics.checkNotNullExpressionValue(sharePrefs, "sharePrefs");
        // Passes 0 as the default for a key that was never written.
        return sharePrefs.getLong(key, 0L);
    }
}
