/*
 * Holds the consent debug options: whether this device counts as a debug device and which debug
 * geography applies. The Builder keeps the application context, and build passes the Builder to
 * the constructor so that the geography can be copied.
 */
package o;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzbx;

import java.util.ArrayList;
import java.util.List;

public class DebugSettings {
    private final boolean debugDevice;
    private final int debugGeography;

    DebugSettings(boolean debugDevice, Builder builder) {
        this.debugDevice = debugDevice;
        this.debugGeography = builder.debugGeography;
    }

    public boolean isDebugDevice() {
        return this.debugDevice;
    }

    public int getDebugGeography() {
        return this.debugGeography;
    }

    public static class Builder {
        private final Context context;
        private boolean forceDebug;
        private final List<String> testDeviceIds = new ArrayList();
        private int debugGeography = 0;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public DebugSettings build() {
            Context context = this.context;
            List<String> list = this.testDeviceIds;
            // The device is a debug device when zzbx.zzb() is true, when the zzbx.zza id for this
            // context is in testDeviceIds, or when forceDebug is set.
            return new DebugSettings(zzbx.zzb() || list.contains(zzbx.zza(context)) || this.forceDebug, this);
        }
    }
}
