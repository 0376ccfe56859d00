/*
 * Static helpers that turn a Bundle of string values into a URL-encoded query string and check
 * whether an active network is connected. Every method synchronizes on the class object, so calls
 * from different threads run one at a time.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.net.URLEncoder;

public class BundleUrlEncoder {

    /**
     * The body is empty, so the call only waits until no other thread holds the class lock, then
     * returns.
     */
    public static void lock() {
        synchronized (BundleUrlEncoder.class) {
        }
    }

    public static void logError(Exception error) {
        synchronized (BundleUrlEncoder.class) {
            error.printStackTrace();
        }
    }

    /**
     * Writes each entry as key=value, both UTF-8 URL-encoded, joined by ampersands. For example,
     * keys a and b with values 1 and "x y" give a=1&b=x+y. Any exception, such as encode failing
     * on a null or non-string value, is logged and makes the method return null.
     */
    public static String encodeBundle(Bundle bundle) {
        String stringBuffer;
        synchronized (BundleUrlEncoder.class) {
            try {
                StringBuffer data = new StringBuffer();
                // The first flag keeps an ampersand from being written before the first pair.
                boolean first = true;
                for (String key : bundle.keySet()) {
                    if (!first) {
                        data.append("&");
                    } else {
                        first = false;
                    }
                    data.append(URLEncoder.encode(key, "UTF-8"));
                    data.append("=");
                    data.append(URLEncoder.encode(bundle.getString(key), "UTF-8"));
                }
                stringBuffer = data.toString();
            } catch (Exception e) {
                logError(e);
                return null;
            }
        }
        return stringBuffer;
    }

    protected static boolean isNetworkConnected(Context context) {
        synchronized (BundleUrlEncoder.class) {
            // A null manager is treated as no connection rather than an error.
            ConnectivityManager service = (ConnectivityManager) context.getSystemService("connectivity");
            if (service != null) {
                NetworkInfo activeNetworkInfo = service.getActiveNetworkInfo();
                // No active network counts as not connected.
                return activeNetworkInfo == null ? false : activeNetworkInfo.isConnected();
            }
            return false;
        }
    }
}
