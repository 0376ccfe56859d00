/*
 * Static helpers that the app's screens share. They cover snackbars and dialogs, hiding and
 * showing the keyboard, root-locale number formatting, copying values between Bundles, maps and
 * Intents, building web-view navigation states and URLs, and turning assets, files and content
 * URIs into text or OkHttp request bodies. Several helpers call one another. openWebViewer fills
 * its Intent through putWebViewerExtras, which uses buildWebUrl, which falls back to getBaseUrl
 * for relative paths. toBundle and toMap convert in opposite directions, and handleFlowState shows
 * its messages through showColoredSnackbar. App-wide values come from a fresh AppController, the
 * application instance and remote config, read at the moment of each call.
 */
package o;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.service.cache.CacheController;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.WebViewerActivity;
import com.app.dream11.integration.ProductAnalyticsObject;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.LineupStatus;
import com.app.dream11.model.PlayerRole;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.topsnackbar.TSnackbar;
import com.app.dream11.utils.FlowStateType;
import com.app.dream11.utils.FlowStates;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Okio;

import common.AppController;
import common.ConfigKeys;
import common.ConfigProvider;
import common.PreferenceStore;
import common.AppLogger;
import common.Logger;
import com.app.dream11Pro.R;

public class AppUtils {
    private static int branchSeed;
    private static int branchState = 1;
    public static final boolean flagOff = false;
    /**
     * Byte table that decodeString reads its deltas from; getBaseUrl also reads one entry of it to
     * pick the decoding keys.
     */
    public static final byte[] encodedBytes = {};
    public static final int seedValue = 241;
    public static final boolean flagOn = true;

    /**
     * Starts from the error colour and switches to the success colour only when success is true.
     * Title and message pass through StringResolver before the snackbar is built. Any failure,
     * such as a missing resource or a view without a parent, is printed and swallowed, so callers
     * never get an exception.
     */
    public static void showColoredSnackbar(Context context, View view, String title, String message, boolean success) {
        try {
            int color = context.getResources().getColor(R.color.snackbar_error);
            if (success) {
                color = context.getResources().getColor(R.color.snackbar_success);
            }
            TSnackbar snackbar = TSnackbar.make(view, StringResolver.resolve(context, title), StringResolver.resolve(context, message), 0);
            snackbar.setBackgroundColor(color).setAnimated().setDuration(0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same path as showColoredSnackbar, but always with the plain colour and no success or error
     * choice; failures are printed and swallowed in the same way.
     */
    public static void showSnackbar(Context context, View view, String title, String message) {
        try {
            int color = context.getResources().getColor(R.color.snackbar_plain);
            TSnackbar snackbar = TSnackbar.make(view, StringResolver.resolve(context, title), StringResolver.resolve(context, message), 0);
            snackbar.setBackgroundColor(color).setAnimated().setDuration(0).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The app updates itself through the store's in-app update flow. */
    public static boolean isInAppUpdateEnabled = true;

    /** Set once the device id may no longer be replaced by one a deep link carries. */
    public static boolean deviceIdLocked = false;

    /**
     * Null and zero-length text count as empty; white space counts as content here, unlike in
     * isBlank.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null and for text of white space only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Whether one of a path's segments is the given one. */
    public static boolean containsSegment(List<String> segments, String segment) {
        // A null list is treated as not containing the segment instead of throwing.
        return segments != null && segments.contains(segment);
    }

    public static FlowState webViewState(String url, String title) {
        return createWebViewState(url, title);
    }

    public static boolean isUrl(String text) {
        return isValidUrl(text);
    }

    public static boolean isDebugBuild() {
        // Boolean.TRUE.equals keeps a null debugMode from unboxing into a NullPointerException and
        // treats it as a release build.
        return Boolean.TRUE.equals(DreamApplication.debugMode);
    }

    /** Whether the app's version code lies in min..max; a bound of -1 is open. */
    public static boolean isVersionSupported(long versionCode, int min, int max) {
        // The long version code is cast to int before the range check, so a code above
        // Integer.MAX_VALUE wraps to a negative number. Example: versionCode 120 with min 100 and
        // max -1 passes, because the upper side is open.
        return isInRange((int) versionCode, min, max);
    }

    /**
     * "5 minutes ago", "in 2 hours", ... for epoch milliseconds, to the minute.
     */
    public static String getRelativeTime(long time, Context context) {
        // The current clock is read on every call, so the same timestamp gives newer text on later
        // calls; the resolution is one minute.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Ends the mobile-verification session: the OTP kept for it is removed from the user's
     * preferences.
     */
    public static void clearSession(Context context) {
        // A null context returns quietly. The application context is used so the preferences are
        // not tied to the calling activity.
        if (context == null) {
            return;
        }
        new common.UserPreferences(context.getApplicationContext()).remove("otp");
    }

    /**
     * Shows a message in a dialog over the activity, with the error code under it when one is
     * given. Nothing shows for a finishing or missing activity.
     */
    public static void showMessage(Activity activity, String message, String errorCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Example: message "Payment failed" with errorCode "E42" shows "Payment failed" and
        // "(E42)" on the next line; a null or empty code shows the message alone.
        String text = errorCode == null || errorCode.isEmpty() ? message : message + "\n(" + errorCode + ")";
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new android.app.AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** The app's message dialog over the activity (a title, a message and an OK button); none for a finishing activity. */
    public static void showAlertDialog(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new MessageDialog(activity, null, title, message, activity.getString(android.R.string.ok), null).show();
    }

    /** A bundle's values that can travel on (Serializable ones), by key. */
    public static Map<String, Serializable> bundleToMap(Bundle bundle) {
        // Only values that pass the Serializable check are kept. Null values and Parcelables that
        // are not Serializable are dropped without notice, and an empty map comes back for a null
        // bundle.
        HashMap<String, Serializable> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Serializable) {
                    map.put(key, (Serializable) value);
                }
            }
        }
        return map;
    }

    /**
     * String overload; a String argument binds here rather than to the CharSequence version, and
     * both give the same answer.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Opens the named asset through a class that ReflectionLoader supplies, reads the whole stream
     * and decodes it as UTF-8. An IOException, including one that the reflective call wraps, is
     * printed and gives null. Any other failure is rethrown unchecked through sneakyThrow.
     */
    public static String readAssetText(Context context, String fileName) {
        try {
            String text;
            try {
                AssetManager assets = context.getAssets();
                InputStream inputStream;
                try {
                    Object[] args = new Object[2];
                    args[1] = fileName;
                    args[0] = assets;
                    char loaderKey = (char) View.resolveSize(0, 0);
                    int loaderOffset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    // The loader's static valueOf(AssetManager, String) is invoked with a null
                    // receiver. The args array is filled so that the asset manager comes first and
                    // the file name second, matching the parameter types passed to getMethod.
                    inputStream = (InputStream) ((Class<?>) ReflectionLoader.resolveAssetLoader(loaderKey, loaderOffset,
                            8 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                            .getMethod("valueOf", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    // Unwrap the reflective call's failure
                    Throwable cause = e.getCause();
                    // Reflection wraps the loader's own failure as the cause, so rethrowing the
                    // cause lets a real IOException reach the IOException handler below and
                    // produce null instead of propagating.
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The buffer is sized from available() and filled by one read; the stream is
                // closed before the bytes are decoded.
                byte[] bArr = new byte[inputStream.available()];
                inputStream.read(bArr);
                inputStream.close();
                text = new String(bArr, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // Branch counter check; dereferences null when the counter is even
            int next = branchSeed + 51;
            branchState = next % 128;
            int flag = next % 2 == 0 ? 1 : 0;
            if (flag != 1) {
                return text;
            }
            int length = ((Object[]) null).length;
            return text;
        } catch (Throwable e) {
            // Failures other than IOException leave here unchecked, so callers see them without a
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    public static String formatDouble(double value) {
        try {
            // new Locale("", "") is the root locale, so the separators do not follow the device
            // language. Example: 1234567.891 gives "1,234,567.891". If formatting fails, Java's
            // own double text is returned instead.
            return NumberFormat.getNumberInstance(new Locale("", "")).format(value);
        } catch (Exception e) {
            return value + "";
        }
    }

    public static String formatNumber(Number number) {
        double doubleValue = number.doubleValue();
        // Zero, including -0.0, returns "0" at once. Other values go through BigDecimal built from
        // toString with trailing zeros removed. Example: 12.50 gives "12.5", and 1000.0 gives
        // "1000" because toPlainString avoids "1E+3". A NaN or infinite Double fails in the
        // BigDecimal constructor.
        return doubleValue == 0.0d ? Integer.toString(0) : new BigDecimal(number.toString()).stripTrailingZeros().toPlainString();
    }

    public static String formatInt(int value) {
        try {
            // Widened to long and formatted with root-locale grouping and no fraction; for example
            // 1234567 gives "1,234,567".
            return NumberFormat.getNumberInstance(new Locale("", "")).format((long) value);
        } catch (Exception e) {
            return value + "";
        }
    }

    public static String formatNumericString(String value) {
        try {
            // Null or empty input gives "" rather than "null". Text that Double.valueOf cannot
            // parse, such as "abc", is logged and returned unchanged.
            if (value == null || value.isEmpty()) {
                return "";
            }
            return NumberFormat.getNumberInstance(new Locale("", "")).format(Double.valueOf(value));
        } catch (Exception e) {
            AppLogger.logException(e);
            return value + "";
        }
    }

    public static String getCapitalizedSportName() {
        // Sport name from a fresh AppController with its first letter in upper case; a null or
        // empty name gives "".
        return capitalize(new AppController().getSportName());
    }

    public static String getCapitalizedSlug(GameConfig gameConfig) {
        if (gameConfig != null) {
            return capitalize(gameConfig.getWLSSlug());
        }
        // Without a game config the result is "Cricket"; a config whose slug is null or empty
        // gives "" through capitalize.
        return "Cricket";
    }

    public static void hideKeyboard(Context context, View view) {
        // Failures are printed and ignored, for example a context without the input service or a
        // null view.
        try {
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Assumes a connection when it cannot be checked. */
    public static boolean isNetworkAvailable(Context context) {
        // Gives false only when the permission is held and the active network is missing or
        // neither connected nor connecting. A null context, a missing permission or a null
        // ConnectivityManager all give true.
        if (context != null && hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED. The check passes when either this app or the
        // calling process in an IPC holds the permission.
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

    public static FlowState createWebViewState(String url, String title) {
        // Both the "title" and "url" extras are stored even when null.
        FlowState flowState = new FlowState(FlowStates.WEBVIEW);
        flowState.putExtra("title", title);
        flowState.putExtra("url", url);
        return flowState;
    }

    public static FlowState createWebViewStateWithCross(String url, String title, Boolean showCrossIcon) {
        FlowState createWebViewState = createWebViewState(url, title);
        // showCrossIcon is stored as passed, so a null Boolean becomes a null extra.
        createWebViewState.putExtra("shouldShowCrossIconOnWebview", showCrossIcon);
        return createWebViewState;
    }

    /**
     * Builds the full URL from path and query through putWebViewerExtras, then starts
     * WebViewerActivity with the title.
     */
    public static void openWebViewer(Activity activity, String title, String path, String query) {
        Intent intent = new Intent(activity, WebViewerActivity.class);
        putWebViewerExtras(title, path, query, intent);
        activity.startActivity(intent);
    }

    public static void putWebViewerExtras(String title, String path, String query, Intent intent) {
        // The query prefix comes from a fresh AppController on each call.
        intent.putExtra("url", buildWebUrl(path, query, new AppController().getQueryPrefix()));
        intent.putExtra("title", title);
    }

    public static String buildWebUrl(String path, String query, String queryPrefix) {
        if (path.contains("https://") || path.contains("http://")) {
            return path;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getBaseUrl());
        stringBuilder.append(path);
        stringBuilder.append("?");
        stringBuilder.append(queryPrefix);
        stringBuilder.append(query);
        return stringBuilder.toString();
    }

    public static void openWebViewer(Activity activity, String title, String path) {
        // Empty query, so a relative path becomes base + path + "?" + prefix.
        openWebViewer(activity, title, path, "");
    }

    private static String getBaseUrl() {
        String sportName = getCapitalizedSportName().toLowerCase();
        GameConfig gameConfig = new AppController().getGameConfig();
        StringBuilder builder = new StringBuilder("https://fantasy").append(sportName.toLowerCase());
        byte key = encodedBytes[14];
        String defaultUrl = builder.append(decodeString(key, key, key)).toString();
        if (gameConfig != null && gameConfig.getWLSUrl() != null && !gameConfig.getWLSUrl().isEmpty()) {
            return new StringBuilder("https://").append(gameConfig.getWLSUrl()).toString();
        }
        return defaultUrl;
    }

    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("market://details?id=").append(packageName).toString())));
        } catch (ActivityNotFoundException e) {
            StringBuilder stringBuilder = new StringBuilder("https://play.google.com/store/apps/details?id=");
            stringBuilder.append(packageName);
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString())));
        }
    }

    /**
     * Copies each value with the typed Bundle setter that matches its runtime type, checked in the
     * order shown. Nested Maps become nested Bundles through recursion. Null values and any type
     * without a branch, such as Short or a custom Serializable class, are left out.
     */
    public static Bundle toBundle(Map<String, Serializable> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            Serializable serializable = map.get(key);
            if (serializable instanceof Integer) {
                bundle.putInt(key, ((Integer) serializable).intValue());
            } else if (serializable instanceof String) {
                bundle.putString(key, (String) serializable);
            } else if (serializable instanceof Byte) {
                bundle.putByte(key, ((Byte) serializable).byteValue());
            } else if (serializable instanceof Double) {
                bundle.putDouble(key, ((Double) serializable).doubleValue());
            } else if (serializable instanceof Long) {
                bundle.putLong(key, ((Long) serializable).longValue());
            } else if (serializable instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) serializable);
            } else if (serializable instanceof String[]) {
                bundle.putStringArray(key, (String[]) serializable);
            } else if (serializable instanceof int[]) {
                bundle.putIntArray(key, (int[]) serializable);
            } else if (serializable instanceof short[]) {
                bundle.putShortArray(key, (short[]) serializable);
            } else if (serializable instanceof float[]) {
                bundle.putFloatArray(key, (float[]) serializable);
            } else if (serializable instanceof char[]) {
                bundle.putCharArray(key, (char[]) serializable);
            } else if (serializable instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) serializable).booleanValue());
            } else if (serializable instanceof Float) {
                bundle.putFloat(key, ((Float) serializable).floatValue());
            } else if (serializable instanceof ArrayList) {
                try {
                    bundle.putParcelableArrayList(key, (ArrayList) serializable);
                } catch (Exception e) {
                    // Lists without parcelable items are skipped
                }
            } else if (serializable instanceof Map) {
                bundle.putBundle(key, toBundle((Map) serializable));
            }
        }
        return bundle;
    }

    /**
     * Every key is read with getSerializable. A value of another kind, such as a Parcelable that
     * is not Serializable, therefore comes back as a null entry under its key instead of being
     * dropped as bundleToMap drops it.
     */
    public static Map<String, Serializable> toMap(Bundle bundle) {
        Map<String, Serializable> hashMap = new HashMap<>();
        if (bundle == null) {
            return hashMap;
        }
        for (String key : bundle.keySet()) {
            hashMap.put(key, bundle.getSerializable(key));
        }
        return hashMap;
    }

    public static void putMapExtras(Map<String, Serializable> map, Intent intent) {
        // The converted values are added to the intent's existing extras, and keys that are
        // already there are overwritten.
        intent.putExtras(toBundle(map));
    }

    /**
     * Writes into the caller's bundle and returns that same bundle. Unlike toBundle, it has no
     * Float, ArrayList or Map branch. ProductAnalyticsObject values become nested bundles built
     * from their data maps, and any other Serializable, including Float, Short, lists and maps,
     * goes in whole through putSerializable.
     */
    public static Bundle fillBundle(Map<String, ? extends Object> map, Bundle bundle) {
        for (String key : map.keySet()) {
            Object obj = map.get(key);
            if (obj instanceof Integer) {
                bundle.putInt(key, ((Integer) obj).intValue());
            } else if (obj instanceof String) {
                bundle.putString(key, (String) obj);
            } else if (obj instanceof Byte) {
                bundle.putByte(key, ((Byte) obj).byteValue());
            } else if (obj instanceof Double) {
                bundle.putDouble(key, ((Double) obj).doubleValue());
            } else if (obj instanceof Long) {
                bundle.putLong(key, ((Long) obj).longValue());
            } else if (obj instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) obj);
            } else if (obj instanceof String[]) {
                bundle.putStringArray(key, (String[]) obj);
            } else if (obj instanceof int[]) {
                bundle.putIntArray(key, (int[]) obj);
            } else if (obj instanceof short[]) {
                bundle.putShortArray(key, (short[]) obj);
            } else if (obj instanceof float[]) {
                bundle.putFloatArray(key, (float[]) obj);
            } else if (obj instanceof char[]) {
                bundle.putCharArray(key, (char[]) obj);
            } else if (obj instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) obj).booleanValue());
            } else if (obj instanceof ProductAnalyticsObject) {
                try {
                    bundle.putBundle(key, fillBundle(((ProductAnalyticsObject) obj).getProductDataMap(), new Bundle()));
                } catch (Exception e) {
                    // Analytics objects that cannot be converted are skipped
                }
            } else if (obj instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) obj);
            }
        }
        return bundle;
    }

    public static boolean isDifferentIgnoreCase(String first, String second) {
        // Both sides are trimmed before a case-insensitive comparison, so " Paid" and "paid " are
        // not different; a null argument throws.
        return !first.trim().equalsIgnoreCase(second.trim());
    }

    public static boolean isEmptyText(CharSequence text) {
        // Same test as the CharSequence isNullOrEmpty: null or zero length.
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && collection.size() > 0;
    }

    public static boolean isContentUri(String path) {
        // Plain prefix test; a null path throws.
        return path.startsWith("content://");
    }

    public static boolean isNotEmpty(Map map) {
        return map != null && map.size() > 0;
    }

    public static float getScreenWidth(Context context) {
        // Width in physical pixels as a float; a null context gives 0.
        if (context != null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return 0.0f;
    }

    public static void hideKeyboardFromActivity(Context context) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            // The cast needs an Activity; any other Context throws ClassCastException, which the
            // catch below swallows. With nothing focused there is no window token to hide the
            // keyboard from, so it returns early.
            View currentFocus = ((Activity) context).getCurrentFocus();
            if (currentFocus == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDeepLink(Intent intent) {
        if (intent.getData() == null) {
            return false;
        }
        return intent.getData().toString().startsWith(DreamApplication.getAppContext().getString(R.string.deeplink_scheme) + "://" + DreamApplication.getAppContext().getString(R.string.deeplink_host));
    }

    public static String getUrlExtra(Intent intent) {
        if (intent != null) {
            // Returns null when the intent has no "url" parameter; "" comes back only for a null
            // intent. A non-null intent without data throws here.
            return intent.getData().getQueryParameter("url");
        }
        return "";
    }

    public static String getQueryParam(String url, String name) {
        // Null or empty url gives ""; a url without the parameter gives null from
        // getQueryParameter.
        if (!isNullOrEmpty(url)) {
            Uri parse = Uri.parse(url);
            if (parse != null) {
                return parse.getQueryParameter(name);
            }
        }
        return "";
    }

    public static void grantUriPermissions(Context context, Intent intent, Uri uri) {
        if (context == null) {
            return;
        }
        // 65536 is MATCH_DEFAULT_ONLY, and flag 3 grants read and write URI access. Every package
        // that can handle the intent gets the grant, so whichever one the user picks can write to
        // the uri. A null context returns before the "output" extra is set.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 65536)) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3);
        }
        intent.putExtra("output", uri);
    }

    public static void revokeUriPermission(Context context, Uri uri) {
        try {
            // Flag 3 removes both the read and the write access that grantUriPermissions gave;
            // failures are printed and ignored.
            context.revokeUriPermission(uri, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file into memory and wraps it with the media type that MimeTypes.fromFile
     * gives. A read failure is logged and a body is still built from the buffer as it stands, so
     * the caller never gets an exception from the read. An empty file gives a zero-length buffer
     * and skips the loop.
     */
    public static RequestBody fileToRequestBody(String path) {
        Logger debugLog = new Logger("");
        File file = new File(path);
        byte[] buffer = new byte[0];
        try {
            InputStream fileInputStream = new FileInputStream(file);
            buffer = new byte[fileInputStream.available()];
            while (buffer.length > 0 && fileInputStream.read(buffer) != -1) {
            }
            fileInputStream.close();
        } catch (Exception e) {
            debugLog.recordError(e);
            e.printStackTrace();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Buffer length");
        stringBuilder.append(buffer.length);
        Logger.log(stringBuilder.toString());
        return RequestBody.create(MediaType.parse(MimeTypes.fromFile(new File(path))), buffer);
    }

    public static RequestBody uriToRequestBody(Context context, Uri uri) {
        Logger debugLog = new Logger("");
        byte[] buffer = new byte[0];
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            // Okio reads the stream to its end in one call. On any failure the buffer stays empty,
            // and an empty body with the resolved media type is returned.
            buffer = Okio.buffer(Okio.source(openInputStream)).readByteArray();
            openInputStream.close();
        } catch (Exception e) {
            debugLog.recordError(e);
            e.printStackTrace();
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Buffer length");
        stringBuilder.append(buffer.length);
        Logger.log(stringBuilder.toString());
        return RequestBody.create(MediaType.parse(MimeTypes.fromUri(context, uri)), buffer);
    }

    public static void toggleKeyboard(Activity activity) {
        try {
            ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(2, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFieldError(TextInputLayout textInputLayout, String error) {
        if (textInputLayout != null) {
            // A null or empty error clears the text and also turns off the error area, which frees
            // the space it takes.
            textInputLayout.setError(error);
            textInputLayout.setErrorEnabled(!isNullOrEmpty(error));
        }
    }

    public static String capitalize(String text) {
        if (!isNullOrEmpty(text)) {
            // Only the first character is upper-cased and the rest is kept as is: "cricket" gives
            // "Cricket", "iPL" gives "IPL"; null or empty gives "".
            return new StringBuilder().append(Character.toString(text.charAt(0)).toUpperCase()).append(text.substring(1)).toString();
        }
        return "";
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies by the screen density; for example 16 dp at density 2.0 gives 32.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isOverlayState(FlowState flowState) {
        boolean z = false;
        // Null-safe: a missing state or a missing inner flow state counts as not an overlay.
        if (flowState != null && flowState.getFlowState() != null && flowState.getFlowState().getStateType() == FlowStateType.OVERLAY_STATE) {
            z = true;
        }
        return z;
    }

    /**
     * Acts only on overlay states. INVITE_SUCCESS and SUCCESS_MSG show the "msg" extra with the
     * success colour, ERROR_MSG shows it with the error colour, and other states do nothing. Each
     * snackbar is posted to the root view 100 ms later, so it runs on that view's thread after the
     * current work.
     */
    public static void handleFlowState(final BaseActivity baseActivity, FlowState flowState) {
        if (isOverlayState(flowState) && baseActivity != null) {
            try {
                switch (flowState.getFlowState()) {
                    case INVITE_SUCCESS:
                    case SUCCESS_MSG:
                        final String message = (String) flowState.getExtra("msg");
                        baseActivity.getRootView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showColoredSnackbar(baseActivity, baseActivity.getRootView(), "", message, true);
                            }
                        }, 100L);
                        break;
                    case ERROR_MSG:
                        final String errorMessage = (String) flowState.getExtra("msg");
                        baseActivity.getRootView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showColoredSnackbar(baseActivity, baseActivity.getRootView(), "", errorMessage, false);
                            }
                        }, 100L);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // The message is not shown when it cannot be posted
            }
        }
    }

    public static ErrorResult createErrorResult(String message) {
        // Shortcut for buildErrorResult with an empty title.
        return buildErrorResult("", message);
    }

    public static ErrorResult buildErrorResult(String title, String message) {
        ErrorResult errorResult = new ErrorResult();
        // Pairs the SHOW_ERROR_MESSAGE action with the title and message, so the handler shows
        // them rather than taking another action.
        errorResult.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        errorResult.setMessage(new ErrorMessage(title, message));
        return errorResult;
    }

    public static boolean containsString(List<String> list, String value) {
        // Calls equals on value, so null items in the list are allowed; a null list or a null
        // value gives false.
        if (list != null && value != null) {
            for (String item : list) {
                if (value.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static HashMap<String, String> parseQueryParams(String url) {
        // Each name maps to its first value only, because getQueryParameter returns the first
        // match. Example: "?a=1&a=2" gives a=1. Values come back decoded.
        Uri parse = Uri.parse(url);
        Set<String> queryParameterNames = parse.getQueryParameterNames();
        HashMap<String, String> hashMap = new HashMap<>();
        for (String name : queryParameterNames) {
            hashMap.put(name, parse.getQueryParameter(name));
        }
        return hashMap;
    }

    public static PreviewPlayerInfo toPreviewPlayerInfo(TeamShareCardModel.TeamShareRoleModel teamShareRoleModel, int homeSquadId) {
        PreviewPlayerInfo previewPlayerInfo = new PreviewPlayerInfo();
        // Preview fields that a shared team card lacks get fixed placeholders: an empty subtitle,
        // fantasy points of -1 and no lineup status. The player counts as home when the squad id
        // equals homeSquadId.
        previewPlayerInfo.setTitle(PlayerNames.displayName(teamShareRoleModel.getName(), teamShareRoleModel.getInitialName()));
        previewPlayerInfo.setPlayerId(teamShareRoleModel.getPlayerId());
        previewPlayerInfo.setSubTitle("");
        previewPlayerInfo.setFantasyPoints(-1.0d);
        previewPlayerInfo.setGettyImageAvailable(true);
        previewPlayerInfo.setHighlight(toPlayerRole(teamShareRoleModel));
        previewPlayerInfo.setHomeTeam(teamShareRoleModel.getSquadId() == homeSquadId);
        previewPlayerInfo.setSquadPlayerImage(teamShareRoleModel.getImgSrc());
        previewPlayerInfo.setLineupStatus(null);
        return previewPlayerInfo;
    }

    /**
     * Role built from the card's short name and id, with an empty full name and a point multiplier
     * of -1.
     */
    private static PlayerRole toPlayerRole(TeamShareCardModel.TeamShareRoleModel teamShareRoleModel) {
        PlayerRole playerRole = new PlayerRole();
        playerRole.setName("");
        playerRole.setShortName(teamShareRoleModel.getShortenedRoleName());
        playerRole.setId(teamShareRoleModel.getRoleId());
        playerRole.setPointMultiplier(-1.0f);
        return playerRole;
    }

    public static String getRelativeDate(long time, Context context) {
        String relativeDate;
        try {
            // Minimum resolution is one second, and 31449600000 ms is 52 weeks, the span up to
            // which relative wording is used. Any failure here gives "".
            relativeDate = DateUtils.getRelativeDateTimeString(context, time, 1000L, 31449600000L, 262144).toString();
        } catch (Exception e) {
            return "";
        }
        try {
            // Keeps only the text before the first comma. Example: "5 mins. ago, 10:30 AM" gives
            // "5 mins. ago". Text without a comma gives "".
            String[] split = relativeDate.split(",");
            if (split.length <= 1) {
                return "";
            }
            relativeDate = split[0];
        } catch (Exception e) {
            // Falls back to the full text
        }
        return relativeDate;
    }

    public static boolean isNotPlaying(LineupStatus lineupStatus) {
        // Null lineup status or a null inner status gives false rather than throwing.
        return lineupStatus != null && lineupStatus.getStatus() != null && lineupStatus.getStatus() == LineupStatus.Status.NOT_PLAYING;
    }

    public static boolean isXFactorSubstitute(LineupStatus lineupStatus) {
        return lineupStatus != null && lineupStatus.getStatus() != null && lineupStatus.getStatus() == LineupStatus.Status.X_FACTOR_SUBSTITUTE;
    }

    public static boolean isValidUrl(String url) {
        try {
            new URL(url);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getConfigValue(ConfigProvider configProvider) {
        // The remote value defaults to "1", and a stored value that is not fully numeric, such as
        // "abc", is replaced with "1".
        String string = configProvider.getRemoteConfig().getStore().getString(ConfigKeys.VALUE_KEY, "1");
        if (!isNumeric(string)) {
            return "1";
        }
        return string;
    }

    public static boolean isNumeric(String text) {
        // Numeric only when the device-locale parser consumes the whole text. Example: "12a" stops
        // at index 2 of length 3 and gives false, while "1234" gives true. Parser exceptions are
        // logged and give false.
        ParsePosition parsePosition = new ParsePosition(0);
        try {
            NumberFormat.getInstance().parse(text, parsePosition);
        } catch (Throwable e) {
            AppLogger.logException(e);
            return false;
        }
        return text.length() == parsePosition.getIndex();
    }

    public static void saveEntry(String entry, String suffix) {
        try {
            // Saves entry + " " + suffix; an entry that holds both ":" and "http" is skipped, and
            // a null entry saves nothing. Example: "abc" with suffix "x" saves "abc x".
            if (entry != null && (!entry.contains(":") || !entry.contains("http"))) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(entry);
                stringBuilder.append(" ");
                stringBuilder.append(suffix);
                PreferenceStore.get().save(stringBuilder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the signed-in user is already a member of the chat group, as the chat feature's group
     * says within a second; no chat feature, no answer or an error count as not joined, and the
     * join sheet then finds out for itself.
     */
    public static boolean isGroupJoined(String groupId) {
        IChatFeature chatFeature = DreamApplication.getInstance().getInitSettings().getChatFeature();
        if (chatFeature == null) {
            return false;
        }
        try {
            // blockingFirst holds the calling thread for up to one second. A timeout or an error
            // in the stream surfaces as a RuntimeException and gives false.
            return chatFeature.getGroupById(groupId).timeout(1, TimeUnit.SECONDS).blockingFirst().hasUserJoinedThisGroup();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Returns "true" or "false" as text, or "" when reading the Build fields throws. The device
     * counts as an emulator when brand and device both start with "generic" or when any other
     * listed marker matches. Because "sdk" is tested with contains, it also matches the longer sdk
     * product names on the list.
     */
    public static String isEmulator() {
        boolean emulator;
        try {
            if ((!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic"))
                    && !Build.FINGERPRINT.startsWith("generic") && !Build.FINGERPRINT.startsWith("unknown")
                    && !Build.HARDWARE.contains("goldfish") && !Build.HARDWARE.contains("ranchu")
                    && !Build.MODEL.contains("google_sdk") && !Build.MODEL.contains("Emulator")
                    && !Build.MODEL.contains("Android SDK built for x86") && !Build.MANUFACTURER.contains("Genymotion")
                    && !Build.PRODUCT.contains("sdk_google") && !Build.PRODUCT.contains("google_sdk")
                    && !Build.PRODUCT.contains("sdk") && !Build.PRODUCT.contains("sdk_x86")
                    && !Build.PRODUCT.contains("sdk_gphone64_arm64") && !Build.PRODUCT.contains("vbox86p")
                    && !Build.PRODUCT.contains("emulator") && !Build.PRODUCT.contains("simulator")) {
                emulator = false;
            } else {
                emulator = true;
            }
        } catch (Exception e) {
            return "";
        }
        return String.valueOf(emulator);
    }

    /**
     * Compares leagueType case-insensitively with "paid". A paid league first invalidates the
     * cache and then tracks the paid_league event, and any other type tracks free_league. An
     * amount above zero then refreshes the league tracker. A null amount throws when unboxed.
     */
    public static void trackLeagueJoin(String leagueType, Double amount) {
        AppController appSettings = new AppController();
        if ("paid".equalsIgnoreCase(leagueType)) {
            CacheController cacheController = new CacheController();
            CacheController.CACHE_ACTION action = CacheController.CACHE_ACTION.LEAGUE_JOIN;
            cacheController.invalidate();
            appSettings.trackEvent(AppConstants.EVENT_TRIGGER.paid_league.name());
        } else {
            appSettings.trackEvent(AppConstants.EVENT_TRIGGER.free_league.name());
        }
        if (amount.doubleValue() > 0.0d) {
            DreamApplication.getAppComponent().getUserPrefs().getString("");
            new AppController().getLeagueTracker().refresh();
        }
    }

    public static boolean isReceiveSmsPermission(String permission) {
        // Exact, case-sensitive match on the RECEIVE_SMS permission name.
        return "android.permission.RECEIVE_SMS".equals(permission);
    }

    public static Integer toInteger(Double value) {
        // intValue truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; null stays null.
        return value != null ? Integer.valueOf(value.intValue()) : null;
    }

    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }

    public static boolean isDisabled() {
        return false;
    }

    /** A bound of -1 means that side of the range is open. */
    public static boolean isInRange(int value, int min, int max) {
        // Inclusive bounds, each open when it is -1. Examples: 15 within 10..20 is true, 25 with
        // -1..20 is false, 5 with 10..-1 is false, and any value with -1..-1 is true.
        return min != -1 && max != -1 ? value <= max && value >= min
                : min != -1 ? value >= min : max == -1 || value <= max;
    }

    /**
     * Builds its result one byte at a time. It starts from a value set by valueKey, reads deltas
     * from encodedBytes at an offset set by index, and gets its length from lengthKey. Each later
     * byte is the previous one plus the delta minus 2, and a null table shifts the start.
     */
    private static String decodeString(int index, byte lengthKey, byte valueKey) {
        int current = 46 - valueKey * 3;
        byte[] source = encodedBytes;
        int length = 16 - lengthKey * 2;
        int position = index * 2 + 4;
        byte[] decoded = new byte[length];
        int written = -1;
        int last = length - 1;
        if (source == null) {
            position++;
            current = last + current - 2;
        }
        while (true) {
            written++;
            decoded[written] = (byte) current;
            if (written == last) {
                // The hibyte constructor with 0 turns each byte into the char with the same
                // unsigned value, 0 to 255.
                return new String(decoded, 0);
            }
            byte delta = source[position];
            position++;
            current = current + delta - 2;
        }
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)"; the method
        // never returns normally.
        throw (T) thrown;
    }
}
