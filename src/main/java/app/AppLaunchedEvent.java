/*
 * Carries the details of one app launch as an immutable analytics event. The constructor requires
 * appVersion, connectionType, device and serviceProvider, and accepts null for
 * attributionMetadata, deviceFingerprint and isFirstInstall. valueOf flattens the event into a map
 * with "eventName" set to "AppLaunched" and one entry per field, each turned into its own output
 * form. equals, hashCode and toString cover all seven fields, so two events built from equal
 * values compare equal and hash alike.
 */
package app;

import java.util.HashMap;
import java.util.Map;

import o.PayloadEvent;
import o.Rect;
import o.StepCurve;
import o.TimeCycleSplineSet$Sort;
import o.Wrap;
import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchedEvent implements PayloadEvent {
    private final AppVersion appVersion;
    private final Rect attributionMetadata;
    private final StepCurve connectionType;
    private final DeviceNameValue device;
    private final TimeCycleSplineSet$Sort deviceFingerprint;
    private final FirstInstall isFirstInstall;
    private final Wrap serviceProvider;

    public AppLaunchedEvent(AppVersion _appVersion, Rect _attributionMetadata, StepCurve _connectionType, DeviceNameValue _device, TimeCycleSplineSet$Sort _deviceFingerprint, FirstInstall _isFirstInstall, Wrap _serviceProvider) {
        // Only four arguments are checked; the other three are optional, and every method below
        // tests them for null before use.
        Intrinsics.checkNotNullParameter(_appVersion, "_appVersion");
        Intrinsics.checkNotNullParameter(_connectionType, "_connectionType");
        Intrinsics.checkNotNullParameter(_device, "_device");
        Intrinsics.checkNotNullParameter(_serviceProvider, "_serviceProvider");
        this.appVersion = _appVersion;
        this.attributionMetadata = _attributionMetadata;
        this.connectionType = _connectionType;
        this.device = _device;
        this.deviceFingerprint = _deviceFingerprint;
        this.isFirstInstall = _isFirstInstall;
        this.serviceProvider = _serviceProvider;
    }

    @Override
    public Map<String, Object> valueOf() {
        // A new map is built on each call, so a caller can change the result without affecting the
        // event.
        Map<String, Object> it = new HashMap<>();
        it.put("eventName", "AppLaunched");
        it.put("appVersion", this.appVersion.serialize());
        // An absent optional field leaves its key out entirely rather than storing null, so
        // consumers must read a missing key as "not set".
        Rect rect = this.attributionMetadata;
        if (rect != null) {
            it.put("attributionMetadata", rect.$values());
        }
        it.put("connectionType", this.connectionType.value());
        it.put("device", this.device.serialize());
        TimeCycleSplineSet$Sort purchaseEvent = this.deviceFingerprint;
        if (purchaseEvent != null) {
            it.put("deviceFingerprint", purchaseEvent.Instrument());
        }
        FirstInstall line = this.isFirstInstall;
        if (line != null) {
            it.put("isFirstInstall", line.serialize());
        }
        it.put("serviceProvider", this.serviceProvider.getValue());
        return it;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppLaunchedEvent)) {
            return false;
        }
        AppLaunchedEvent that = (AppLaunchedEvent) o;
        // Intrinsics.areEqual treats two nulls as equal, so events that both lack the same
        // optional field still match.
        if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributionMetadata, that.attributionMetadata)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectionType, that.connectionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, that.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceFingerprint, that.deviceFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFirstInstall, that.isFirstInstall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceProvider, that.serviceProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual multiplier 31, using 0 for a null
        // optional field, which keeps it consistent with equals; for example, giving only
        // isFirstInstall a value changes the result by 31 times that value's hash.
        int result = this.appVersion.hashCode();
        Rect rect = this.attributionMetadata;
        int hashCode = rect == null ? 0 : rect.hashCode();
        return (((((((((((result * 31) + hashCode) * 31) + this.connectionType.hashCode()) * 31) + this.device.hashCode()) * 31) + (this.deviceFingerprint == null ? 0 : this.deviceFingerprint.hashCode())) * 31) + (this.isFirstInstall == null ? 0 : this.isFirstInstall.hashCode())) * 31) + this.serviceProvider.hashCode();
    }

    public String toString() {
        // Labels use the constructor parameter names, leading underscores included, and null
        // optional fields print as "null".
        return "AppLaunched(_appVersion=" + this.appVersion + ", _attributionMetadata=" + this.attributionMetadata + ", _connectionType=" + this.connectionType + ", _device=" + this.device + ", _deviceFingerprint=" + this.deviceFingerprint + ", _isFirstInstall=" + this.isFirstInstall + ", _serviceProvider=" + this.serviceProvider + ')';
    }
}
