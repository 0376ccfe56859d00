package o;

import android.os.IInterface;

/**
 * The app update service's binder interface (o.AppUpdateServiceBase); named only as a type (no
 * call of it is made yet).
 */
public interface UpdateServiceInterface extends IInterface {
}
