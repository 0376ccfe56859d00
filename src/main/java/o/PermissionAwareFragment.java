package o;

import com.facebook.react.modules.core.PermissionListener;

/**
 * A fragment that React Native modules can ask for permissions; the listener gets the result.
 */
public interface PermissionAwareFragment {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
