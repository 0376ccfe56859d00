/*
 * Answers device and app queries for the device info interface, mostly by delegating to
 * DeviceInfoUtils. Queries that need a Context read it through a weak reference on every call.
 * Once that context is cleared, getContext returns null, app version, app name and bundle id
 * return an empty string, and isTablet throws. The OS code name comes from matching the running
 * SDK level against the public constants of Build.VERSION_CODES.
 */
package o;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

public final class ContextInfoProvider implements DeviceInfoProvider {
    /**
     * Held weakly so this provider does not keep the context alive; every getter reads it again
     * rather than caching it.
     */
    private WeakReference<Context> applicationContext;

    public ContextInfoProvider(WeakReference<Context> applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        ScopeFactory.create((JobContext) JobFactory.createJob(null, 1));
        this.applicationContext = applicationContext;
    }

    @Override
    public Context getContext() {
        Context it = this.applicationContext.get();
        if (it == null) {
            return null;
        }
        // Returns the application context of the stored context, not the stored context itself.
        return it.getApplicationContext();
    }

    @Override
    public String getDeviceModel() {
        return DeviceInfoUtils.getDeviceModel();
    }

    @Override
    public String getAppVersion() {
        Context context = this.applicationContext.get();
        return context == null ? "" : DeviceInfoUtils.getAppVersion(context);
    }

    @Override
    public String getManufacturer() {
        return DeviceInfoUtils.getManufacturer();
    }

    @Override
    public String getOsVersion() {
        return DeviceInfoUtils.getOsVersion();
    }

    @Override
    public String getBrand() {
        return DeviceInfoUtils.getBrand();
    }

    @Override
    public String getAppName() {
        Context context = this.applicationContext.get();
        return context == null ? "" : DeviceInfoUtils.getAppName(context);
    }

    // Looks up the name of the VERSION_CODES constant matching the running SDK level
    @Override
    public String getOsCodeName() {
        Field[] fields = Build.VERSION_CODES.class.getFields();
        Intrinsics.checkNotNullExpressionValue(fields, "fields");
        for (Field field : fields) {
            String codeName = field.getName();
            int i;
            try {
                // These fields are static, so the object argument is ignored. A field whose read
                // fails gets -1, which never equals SDK_INT, so that field is skipped.
                i = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                i = -1;
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                i = -1;
            } catch (NullPointerException e3) {
                e3.printStackTrace();
                i = -1;
            }
            if (i == Build.VERSION.SDK_INT) {
                return codeName;
            }
        }
        // Reached only when no constant equals the running level.
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getPlatformVersion() {
        // Returns the same value as getOsVersion.
        return DeviceInfoUtils.getOsVersion();
    }

    @Override
    public String getBundleId() {
        Context context = this.applicationContext.get();
        String bundleId = context == null ? null : DeviceInfoUtils.getBundleId(context);
        // A cleared context and a null result from the utility both become an empty string.
        return bundleId == null ? "" : bundleId;
    }

    @Override
    public boolean isTablet() {
        Context it = this.applicationContext.get();
        // Unlike the other context getters, this one throws when the context is cleared instead of
        // returning a default.
        Intrinsics.checkNotNull(it);
        Intrinsics.checkNotNullExpressionValue(it, "context.get()!!");
        return DeviceInfoUtils.isTablet(it);
    }

    @Override
    public String getVariantName() {
        return "Sample";
    }
}
