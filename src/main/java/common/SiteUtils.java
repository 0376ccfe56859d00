/*
 * Reads the app's own package info to report its version name and a SHA-1 fingerprint of its
 * package, version and first signing certificate. The site id comes from AppController's current
 * game. A failed package lookup gives null info, which each caller turns into an empty string or a
 * zero instead of throwing.
 */
package common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * What the payment screens are told of the installed app: its version, its site and its hash.
 */
public class SiteUtils {
    private final Context context;

    public SiteUtils(Context context) {
        this.context = context;
    }

    public String getAppVersion() {
        PackageInfo info = packageInfo(0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The site of the game the user is in. */
    public String getSiteId() {
        return new AppController().getCurrentGameId();
    }

    /** SHA-1 of "package###versionName###versionCode###signingCertificate", in hex. */
    public String getAppSHA1() {
        PackageInfo info = packageInfo(PackageManager.GET_SIGNATURES);
        Signature[] signatures = info == null ? null : info.signatures;
        // Only the first signature counts. With none, the certificate part is empty but is still
        // hashed.
        String certificate = signatures == null || signatures.length == 0 ? "" : signatures[0].toCharsString();
        // For package "a.b", version "1.0", code 5 and certificate "c", the text is
        // "a.b###1.0###5###c".
        String text = context.getPackageName() + "###" + getAppVersion() + "###"
                + (info == null ? 0 : info.getLongVersionCode()) + "###" + certificate;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                // %02x writes each byte as two lower-case hex digits, with negative bytes taken as
                // unsigned, so a digest gives 40 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * flags chooses what the info carries: 0 for the version alone, GET_SIGNATURES to add the
     * certificates.
     */
    private PackageInfo packageInfo(int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
