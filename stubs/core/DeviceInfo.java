// Stand-in for a piece of Plotline's in-app survey SDK (not served by any registry; the tree holds pieces of a copy),
// for core/SdkManager: the session's device info (the keys the host gives are read by nothing here, so not kept). The facts o/InsightsTracker sends with
// each request are read from android.os.Build and the application (o.ContextProvider): "" where none is known.
package core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import o.ContextProvider;

import org.json.JSONObject;

public class DeviceInfo {
    public void update(JSONObject update) {
    }

    public String getAppVersion() {
        Context context = ContextProvider.getContext();
        try {
            String versionName = context == null ? null
                    : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public String getOs() {
        return "ANDROID";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceId() {
        Context context = ContextProvider.getContext();
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }
}
