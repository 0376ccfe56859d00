/*
 * Builds ACTION_SEND intents limited to one package, with the text/plain type chosen by a bit
 * mask.
 */
package common;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class ShareIntents {
    public static Intent shareIntent(String applicationPackage, int mask) {
        String mimeType = null;
        // Only bit 2 of mask selects text/plain; for example, masks 2 and 3 both pick it.
        if ((mask & 2) != 0) {
            mimeType = "text/plain";
        }
        return buildShareIntent(applicationPackage, mimeType);
    }

    public static final Intent buildShareIntent(String applicationPackage, String mimeType) {
        Intrinsics.checkNotNullParameter(applicationPackage, "applicationPackage");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType(mimeType);
        // setPackage limits resolution to components of the given application.
        intent.setPackage(applicationPackage);
        return intent;
    }
}
