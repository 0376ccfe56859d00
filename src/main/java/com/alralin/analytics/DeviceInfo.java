package com.alralin.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;

import lib.ContextHolder;

/** The device's and the app's attributes that the payment SDK's analytics events carry. */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(ContextHolder.Companion.get().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The WebView's version, from its user agent ("Chrome/<version>"); empty when it names none. */
    public static String getBrowserVersion(Context context) {
        String agent = WebSettings.getDefaultUserAgent(context);
        int at = agent == null ? -1 : agent.indexOf("Chrome/");
        return at < 0 ? "" : agent.substring(at + 7).split(" ")[0];
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The SIM's country, else the locale's. */
    public static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getSimCountryIso();
        return country == null || country.isEmpty() ? Locale.getDefault().getCountry() : country.toUpperCase(Locale.ROOT);
    }

    public String getAppVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /** "true" on a phone or tablet (this SDK runs on no other device). */
    public static String getMobile() {
        return "true";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getReadableModelName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getNetworkProvider(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }

    /** The advertising id from Google Play services; none where the services can't give one. */
    public static String getAdvertisingId(Context context) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            return null;
        }
    }
}
