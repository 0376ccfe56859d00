package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.ArrayList;

/**
 * Reads the signing certificates of an installed package, as hex text, in the order the package
 * manager lists them.
 */
public final class SignatureVerifier {
    private SignatureVerifier() {
    }

    @SuppressWarnings("deprecation")
    public static ArrayList<String> getSignatures(Context context, String packageName) throws PackageManager.NameNotFoundException {
        ArrayList<String> result = new ArrayList<>();
        Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        if (signatures != null) {
            for (Signature signature : signatures) {
                result.add(signature.toCharsString());
            }
        }
        return result;
    }
}
