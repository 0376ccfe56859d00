/*
 * Builds a PendingIntent from a bundle of extras. From API 31 on, it targets an activity directly;
 * below that, it broadcasts to CTPushNotificationReceiver. Both paths copy the extras without the
 * wzrk_acts entry and use a random request code. The PendingIntent flag value changes from API 23
 * on.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.clevertap.android.sdk.Utils;
import com.clevertap.android.sdk.pushnotification.CTPushNotificationReceiver;

import java.util.Random;

public class PendingIntentFactory {
    public static PendingIntent create(Bundle extras, Context context) {
        PendingIntent intent;
        if (Build.VERSION.SDK_INT >= 31) {
            intent = createLaunchIntent(extras, context);
        } else {
            Intent broadcastIntent = new Intent(context, CTPushNotificationReceiver.class);
            broadcastIntent.putExtras(extras);
            broadcastIntent.removeExtra("wzrk_acts");
            intent = PendingIntent.getBroadcast(context, new Random().nextInt(), broadcastIntent, Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728);
        }
        return intent;
    }

    public static PendingIntent createLaunchIntent(Bundle extras, Context context) {
        Intent launchIntent;
        // A non-null wzrk_dl string becomes a VIEW intent on that URI. Otherwise the app's own
        // launch intent is used, and when none exists this returns null, so create can also return
        // null on API 31 and later.
        if (!extras.containsKey("wzrk_dl") || extras.getString("wzrk_dl") == null) {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent == null) {
                return null;
            }
        } else {
            launchIntent = new Intent("android.intent.action.VIEW", Uri.parse(extras.getString("wzrk_dl")));
            Utils.setPackageNameFromResolveInfoList(context, launchIntent);
        }
        launchIntent.setFlags(872415232);
        launchIntent.putExtras(extras);
        // Removing the key after putExtras drops it from the intent's copy only, leaving the
        // caller's bundle unchanged.
        launchIntent.removeExtra("wzrk_acts");
        return PendingIntent.getActivity(context, new Random().nextInt(), launchIntent, Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728);
    }
}
