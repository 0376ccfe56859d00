/*
 * Analytics event for app creation, built from eight required values such as app version, device,
 * connection type and install flag. The constructor rejects any null argument. getProperties
 * flattens each value through its value() call under a fixed key, next to the eventName entry.
 * equals, hashCode and toString compare, hash and print the same eight fields in declaration
 * order.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AppCreated implements AnalyticsEvent {

    @Override
    public final Map<String, Object> getProperties() {
        // The map is built anew on each call, so changes a caller makes to the returned map never
        // reach this event. It always holds nine entries.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "AppCreated");
        // Each value() result is stored exactly as returned, so the entry's runtime type depends
        // on the wrapper class that produced it.
        map.put("appInitTime", this.appInitTime.value());
        map.put("appVersion", this.appVersion.value());
        map.put("attributionMetadata", this.attributionMetadata.value());
        map.put("connectionType", this.connectionType.value());
        map.put("device", this.device.value());
        map.put("deviceFingerprint", this.deviceFingerprint.value());
        map.put("isFirstInstall", this.isFirstInstall.value());
        map.put("serviceProvider", this.serviceProvider.value());
        return map;
    }

    private final AppInitTime appInitTime;
    private final AppVersion appVersion;
    private final AttributionMetadata attributionMetadata;
    private final ConnectionType connectionType;
    private final Device device;
    private final DeviceFingerprint deviceFingerprint;
    private final IsFirstInstall isFirstInstall;
    private final ServiceProvider serviceProvider;

    /**
     * Every argument is checked before any field is assigned. A null anywhere throws with that
     * parameter's name, and no object is returned.
     */
    public AppCreated(AppInitTime _appInitTime, AppVersion _appVersion, AttributionMetadata _attributionMetadata, ConnectionType _connectionType, Device _device, DeviceFingerprint _deviceFingerprint, IsFirstInstall _isFirstInstall, ServiceProvider _serviceProvider) {
        Intrinsics.checkNotNullParameter(_appInitTime, "_appInitTime");
        Intrinsics.checkNotNullParameter(_appVersion, "_appVersion");
        Intrinsics.checkNotNullParameter(_attributionMetadata, "_attributionMetadata");
        Intrinsics.checkNotNullParameter(_connectionType, "_connectionType");
        Intrinsics.checkNotNullParameter(_device, "_device");
        Intrinsics.checkNotNullParameter(_deviceFingerprint, "_deviceFingerprint");
        Intrinsics.checkNotNullParameter(_isFirstInstall, "_isFirstInstall");
        Intrinsics.checkNotNullParameter(_serviceProvider, "_serviceProvider");
        this.appInitTime = _appInitTime;
        this.appVersion = _appVersion;
        this.attributionMetadata = _attributionMetadata;
        this.connectionType = _connectionType;
        this.device = _device;
        this.deviceFingerprint = _deviceFingerprint;
        this.isFirstInstall = _isFirstInstall;
        this.serviceProvider = _serviceProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if(!(obj instanceof AppCreated)) {
            return false;
        }
        AppCreated other = (AppCreated)obj;
        // Intrinsics.areEqual tolerates nulls, though the constructor allows none. Fields are
        // compared in declaration order, and the first mismatch skips the rest.
        return Intrinsics.areEqual(this.appInitTime, other.appInitTime) &&
               Intrinsics.areEqual(this.appVersion, other.appVersion) &&
               Intrinsics.areEqual(this.attributionMetadata, other.attributionMetadata) &&
               Intrinsics.areEqual(this.connectionType, other.connectionType) &&
               Intrinsics.areEqual(this.device, other.device) &&
               Intrinsics.areEqual(this.deviceFingerprint, other.deviceFingerprint) &&
               Intrinsics.areEqual(this.isFirstInstall, other.isFirstInstall) &&
               Intrinsics.areEqual(this.serviceProvider, other.serviceProvider);
    }

    @Override
    public final int hashCode() {
        // No null guards are needed because the constructor forbids nulls. The eight hashes fold
        // as h = h*31 + next, starting from appInitTime, so reordering fields changes every
        // result.
        int appInitTimeHash = this.appInitTime.hashCode();
        int appVersionHash = this.appVersion.hashCode();
        int attributionMetadataHash = this.attributionMetadata.hashCode();
        int connectionTypeHash = this.connectionType.hashCode();
        int deviceHash = this.device.hashCode();
        int deviceFingerprintHash = this.deviceFingerprint.hashCode();
        int isFirstInstallHash = this.isFirstInstall.hashCode();
        return (((((((appInitTimeHash * 31 + appVersionHash) * 31 + attributionMetadataHash) * 31 + connectionTypeHash) * 31 + deviceHash) * 31 + deviceFingerprintHash) * 31 + isFirstInstallHash) * 31) + this.serviceProvider.hashCode();
    }

    @Override
    public final String toString() {
        // Labels use the underscore-prefixed constructor parameter names, not the field names.
        return "AppCreated(_appInitTime=" + this.appInitTime + ", _appVersion=" + this.appVersion + ", _attributionMetadata=" + this.attributionMetadata + ", _connectionType=" + this.connectionType + ", _device=" + this.device + ", _deviceFingerprint=" + this.deviceFingerprint + ", _isFirstInstall=" + this.isFirstInstall + ", _serviceProvider=" + this.serviceProvider + ')';
    }

}
