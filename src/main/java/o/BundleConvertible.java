package o;

import android.os.Bundle;

/**
 * A value that saves itself to a Bundle; its Creator reads it back.
 */
public interface BundleConvertible {
    Bundle toBundle();

    interface Creator<T extends BundleConvertible> {
        T fromBundle(Bundle bundle);
    }
}
