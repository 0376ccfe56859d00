/*
 * Declares the operations to check for an app update, start its flow from an activity, complete
 * it, and register or unregister install-state listeners.
 */
package o;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
   Task<Void> completeUpdate();

   Task<UpdateInfo> getAppUpdateInfo();

   @Deprecated
   boolean startUpdateFlowForResult(UpdateInfo updateInfo, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException;

   void registerListener(InstallStateListener listener);

   void unregisterListener(InstallStateListener listener);
}
