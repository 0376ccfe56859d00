package app;

import android.os.Bundle;

/**
 * A value that saves itself to a Bundle; its Factory reads it back.
 */
public interface BundleSerializable {
    Bundle toBundle();

    interface Factory<T extends BundleSerializable> {
        T fromBundle(Bundle bundle);
    }
}
