package o;

import android.content.Context;

/** Reads a file of the app's assets as text (what o.ClientConfigLoader reads its config through), by o.AppUtils. */
public final class AssetFileReader {
    public static final AssetFileReader INSTANCE = new AssetFileReader();

    private AssetFileReader() {
    }

    public static String readAsset(Context context, String fileName) {
        return AppUtils.readAssetText(context, fileName);
    }
}
