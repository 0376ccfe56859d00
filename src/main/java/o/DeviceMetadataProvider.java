/*
 * Declares the device and framework details a provider reports, such as brand, model, operating
 * system, device type and extra key-value metadata, plus an update() call.
 */
package o;

import com.conviva.api.ConvivaConstants;

import java.util.Map;

public interface DeviceMetadataProvider {
    String getBrand();

    ConvivaConstants.DeviceType getDeviceType();

    void update();

    String getManufacturer();

    String getModel();

    String getOperatingSystemName();

    String getOperatingSystemVersion();

    Map<String, Object> getExtraMetadata();

    String getDeviceVersion();

    String getFrameworkName();

    String getFrameworkVersion();

    String getDeviceCategory();
}
