package o;

import com.conviva.api.ConvivaConstants;

import java.util.Map;

/**
 * The device's details as the video analytics reads them (o/AndroidDeviceInfo gives them from the
 * Android build and the context): model, make, OS, screen, app version, and clearing the context.
 */
public interface VideoDeviceInfo {
    String getModel();

    String getCarrier();

    ConvivaConstants.DeviceType getDeviceType();

    String getManufacturer();

    String getLocale();

    String getBrand();

    String getOsVersion();

    Map<String, Object> getScreenInfo();

    String getAppVersion();

    String getNetworkType();

    String getOsName();

    void clear();
}
