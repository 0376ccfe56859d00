/*
 * Supplies device facts to a VideoDeviceInfo consumer, some read from android.os.Build and some
 * from a held Context. The model, manufacturer, brand and OS version come from Build alone. The
 * device type, screen size and app version need the Context. Once clear() drops the Context, these
 * fall back: the device type is UNKNOWN, the screen info is null and the app version is an empty
 * string. Carrier, locale, network type and OS name are always null.
 */
package o;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.conviva.api.ConvivaConstants;

import java.util.HashMap;
import java.util.Map;

public class AndroidDeviceInfo implements VideoDeviceInfo {
    /**
     * Set to null by clear(); every method that uses it checks for null first instead of failing.
     */
    private Context context;

    public AndroidDeviceInfo(Context context) {
        this.context = context;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getCarrier() {
        return null;
    }

    @Override
    public ConvivaConstants.DeviceType getDeviceType() {
        // A null Context, or a missing UI mode service, leaves the result at UNKNOWN.
        UiModeManager uiModeManager = context != null
                ? (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE) : null;
        ConvivaConstants.DeviceType deviceType = ConvivaConstants.DeviceType.UNKNOWN;

        // Only the television UI mode maps to SETTOP; every other mode type stays UNKNOWN.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            deviceType = ConvivaConstants.DeviceType.SETTOP;
        }

        return deviceType;
    }

    @Override
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getLocale() {
        return null;
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getOsVersion() {
        // The manufacturer match ignores case. Amazon devices take their version from
        // SystemPropertyReader.InstrumentAction with the key and fallback shown, never from
        // VERSION.RELEASE.
        if (Build.MANUFACTURER.equalsIgnoreCase("Amazon")){
            return  SystemPropertyReader.InstrumentAction("ro.build.mktg.fireos", "Unknown");
        }
        return Build.VERSION.RELEASE;
    }

    @Override
    public Map<String, Object> getScreenInfo() {
        if (context != null) {
            Map<String, Object> screenInfo = new HashMap<>();

            Point point = new Point();
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);

            if (displayManager != null) {
                Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);

                if (display != null) {
                    // getRealSize fills the point with the full display size in pixels, without
                    // subtracting window decorations.
                    display.getRealSize(point);
                    int screenWidth = point.x;
                    int screenHeight = point.y;

                    // A zero or negative dimension falls through to the null return, so the map is
                    // never returned half filled.
                    if (screenWidth > 0 && screenHeight > 0) {
                        screenInfo.put("deviceScreenWidth", screenWidth);
                        screenInfo.put("deviceScreenHeight", screenHeight);
                        // The scale factor is a fixed 1.0, whatever the display's density.
                        screenInfo.put("deviceScreenScaleFactor", 1.0);
                        return screenInfo;
                    }
                }

            }
        }

        // Null covers a cleared Context, a missing display service or display, and an unusable
        // size, so callers must handle null.
        return null;
    }

    @Override
    public String getAppVersion() {
        if (context == null) {
            return "";
        }
        try {
            // Flags 0 asks for no extra package details, only the basic PackageInfo needed for
            // versionName.
            android.content.pm.PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty string, the same as a cleared Context.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getNetworkType() {
        return null;
    }

    @Override
    public String getOsName() {
        return null;
    }

    @Override
    public void clear() {
        // After this call, the Context-based getters return their fallback values; the Build-based
        // getters are unaffected.
        this.context = null;
    }
}
