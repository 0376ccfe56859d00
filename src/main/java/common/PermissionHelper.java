/*
 * Every path goes through request. A granted permission is answered without a dialog; otherwise
 * the request is stored in a static map keyed by permission name and the platform dialog is shown.
 * The activity must pass its result arrays to handleResult, which removes and answers the stored
 * entries. ask and requestPermissions adapt the same flow to an RxJava Observable and to a
 * ResultCallback.
 */
package common;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.dream11.core.service.PermissionEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Asks for one permission at a time and tells the request the user's answer. A permission already
 * granted is answered at once.
 */
public final class PermissionHelper {
    /**
     * The map is shared by all callers, and every access synchronizes on the map itself.
     */
    private static final Map<String, PermissionRequest> pending = new HashMap<>();

    private PermissionHelper() {
    }

    public static void request(String permission, PermissionRequest request, Activity activity, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            request.onGranted();
            return;
        }
        synchronized (pending) {
            PermissionRequest previous = pending.put(permission, request);
            // A second request for a permission that is still waiting is chained onto the first,
            // so one result answers both in request order; a third request nests another wrapper.
            if (previous != null) {
                pending.put(permission, new PermissionRequest() {
                    @Override
                    public void onGranted() {
                        previous.onGranted();
                        request.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        previous.onDenied();
                        request.onDenied();
                    }
                });
            }
        }
        // The dialog is requested again even when an earlier request for the same permission is
        // still waiting.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * The user's answer to the permission, asked from the activity as the platform asks: SUCCESS when
     * granted, DENIED when refused or when no activity can ask.
     */
    public static Observable<PermissionEnum> ask(String permission, Activity activity, int requestCode) {
        // Each subscription makes the request again; with no activity it emits DENIED without
        // asking.
        return Observable.create(emitter -> {
            if (activity == null) {
                emitter.onNext(PermissionEnum.DENIED);
                emitter.onComplete();
                return;
            }
            request(permission, new PermissionRequest() {
                @Override
                public void onGranted() {
                    emitter.onNext(PermissionEnum.SUCCESS);
                    emitter.onComplete();
                }

                @Override
                public void onDenied() {
                    emitter.onNext(PermissionEnum.DENIED);
                    emitter.onComplete();
                }
            }, activity, requestCode);
        });
    }

    /** The request's answer as a permission callback: success when granted, failure when refused. */
    public static void requestPermissions(String permission, ResultCallback callback, Activity activity, int requestCode) {
        // A null activity calls onCancel, whereas ask reports DENIED in the same case.
        if (activity == null) {
            callback.onCancel();
            return;
        }
        request(permission, new PermissionRequest() {
            @Override
            public void onGranted() {
                callback.onSuccess();
            }

            @Override
            public void onDenied() {
                callback.onFailure();
            }
        }, activity, requestCode);
    }

    public static void handleResult(Activity activity, String[] permissions, int[] grantResults) {
        // Empty result arrays deny and clear every stored request, whatever its permission.
        if (permissions.length == 0 || grantResults.length == 0) {
            List<PermissionRequest> cancelled;
            synchronized (pending) {
                cancelled = new ArrayList<>(pending.values());
                pending.clear();
            }
            for (PermissionRequest request : cancelled) {
                request.onDenied();
            }
            return;
        }
        // Each permission is paired with its grant result by index, stopping at the shorter array;
        // entries are matched by permission name only, so the activity and request code play no
        // part.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            PermissionRequest request;
            synchronized (pending) {
                // The entry is removed before it is answered, so a callback that asks for the same
                // permission again is stored fresh and not dropped.
                request = pending.remove(permissions[i]);
            }
            // A permission with nothing stored, such as one already answered, is skipped.
            if (request == null) {
                continue;
            }
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                request.onGranted();
            } else {
                request.onDenied();
            }
        }
    }
}
