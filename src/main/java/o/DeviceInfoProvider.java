package o;

import android.content.Context;

/**
 * What the SDKs are told about the device and the app (o/ContextInfoProvider reads it from the
 * application context and android.os.Build).
 */
public interface DeviceInfoProvider {
    Context getContext();

    String getDeviceModel();

    String getAppVersion();

    String getManufacturer();

    String getOsVersion();

    String getBrand();

    String getAppName();

    String getOsCodeName();

    String getPlatformVersion();

    String getBundleId();

    boolean isTablet();

    String getVariantName();
}
