/*
 * Runs the Play in-app update flow for one activity. On construction it asks the Play update
 * manager for update info; when an update is available it stores that info, reads a priority,
 * picks flexible or immediate mode from the priority, and reports the outcome to the callback.
 * Registered as an install-state listener, it shows a restart snackbar once a download completes;
 * the snackbar's action installs the update. The host must add it as a lifecycle observer so
 * onResume can recheck downloads or resume an immediate update and onDestroy can unregister, and
 * must forward activity results to onActivityResult.
 */
package com.app.dream11.newhome

import android.app.Activity
import android.content.IntentSender
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.app.dream11.R
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import common.BuildFlags
import common.TestFlags
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class PlayStoreAppUpdateManager(
  private val activity: BaseActivity,
  private val listener: AppUpdateCallback) :
  InstallStateUpdatedListener,
  DefaultLifecycleObserver {
  companion object {
    /**
     * Lives in the companion, so every instance reads and overwrites the same priority.
     */
    private var updatePriority = 0

    private fun getUpdatePriority(appUpdateInfo: AppUpdateInfo): Int {
      // When both flags are set, the priority comes from app config instead of Play, so update
      // modes can be driven without a real store update.
      return if (TestFlags.isMockEnabled && BuildFlags.isAutomatorBuild) {
        ServiceFactory.getInstance().appService.get().getConfig()
          .getLong("mock_in_app_update_priority").toInt()
      } else {
        appUpdateInfo.updatePriority()
      }
    }
  }

  private var installMode = 0
  private val appUpdateManager: AppUpdateManager
  private var appUpdateInfo: AppUpdateInfo? = null
  private var appUpdateReady = false

  init {
    appUpdateManager = AppUpdateManagerFactory.create(activity)
    // Runs after appUpdateManager is assigned, because the check reads it straight away.
    checkAndStartAppUpdateFlow(false)
  }

  fun askUserForUpdate() {
    checkAndStartAppUpdateFlow(true)
  }

  private fun checkAndStartAppUpdateFlow(forceAskUserForUpdate: Boolean) {
    appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
      // 2: an update is available
      if (appUpdateInfo.updateAvailability() != 2) {
        listener.onAppUpdateCallback(false)
        return@addOnSuccessListener
      }
      this.appUpdateInfo = appUpdateInfo
      appUpdateReady = true
      updatePriority = getUpdatePriority(appUpdateInfo)
      // selectInstallMode always runs first, so installMode is set whenever the priority
      // qualifies. When the flow is only forced, for example at priority 2, installMode keeps its
      // last value, which starts at 0, a flexible update.
      if (selectInstallMode() || forceAskUserForUpdate) {
        startUpdateFlow()
      }
      listener.onAppUpdateCallback(true)
    }
    // Registration happens on every call, before the asynchronous info arrives, so download-state
    // changes reach onStateUpdate.
    appUpdateManager.registerListener(this)
  }

  // Install mode 0 is a flexible update, 1 an immediate one.
  private fun selectInstallMode(): Boolean {
    // The priority ranges do not overlap: 3 or 4 selects flexible, 5 selects immediate, and 0 to 2
    // starts nothing.
    return if (canStartFlexibleUpdate()) {
      installMode = 0
      true
    } else if (canStartImmediateUpdate()) {
      installMode = 1
      true
    } else {
      false
    }
  }

  /**
   * Unlike the two mode checks, priority 2 already counts here, although no flow starts on its own
   * at that priority.
   */
  val isUpdateReadyToInstall: Boolean
    get() = appUpdateInfo != null && appUpdateReady && updatePriority >= 2

  fun canStartFlexibleUpdate(): Boolean {
    // until 5 excludes 5, so only priorities 3 and 4 qualify.
    return appUpdateInfo != null &&
      appUpdateReady &&
      appUpdateInfo!!.isUpdateTypeAllowed(0) &&
      updatePriority in 3 until 5
  }

  fun canStartImmediateUpdate(): Boolean {
    // InAppUpdatePriority = 5 represents Immediate App update
    return (
      appUpdateInfo != null &&
        appUpdateReady &&
        appUpdateInfo!!.isUpdateTypeAllowed(1) &&
        updatePriority == 5
      )
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    checkAndHandledDownloadedUpdate()
  }

  private fun checkAndHandledDownloadedUpdate() {
    // Refreshes the stored info so a later startUpdateFlow uses current state.
    appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
      appUpdateInfo = info
      // installMode starts at 0, so the download check runs even when no mode has been selected.
      if (installMode == 0) {
        // 11: the update has been downloaded
        if (info.installStatus() == 11) {
          showRestartSnackbar()
        }
      } else if (installMode == 1) {
        if (info.updateAvailability() == 3) {
          // If an in-app update is already running, resume the update.
          installMode = 1
          startUpdateFlow()
        }
      }
    }
  }

  fun startUpdateFlow() {
    try {
      if (appUpdateInfo != null) {
        // Does nothing until update info has been stored. The result comes back to the activity
        // with request code 1101; onActivityResult below takes only the result code.
        appUpdateManager.startUpdateFlowForResult(
          appUpdateInfo!!,
          installMode,
          (activity as Activity?)!!, 1101)
      }
    } catch (e: IntentSender.SendIntentException) {
      // The update flow could not be started; ignored.
    }
  }

  fun onActivityResult(resultCode: Int) {
    if (resultCode != Activity.RESULT_OK) {
      // After a cancelled or failed flow at priority 5, this queries again and forces the flow, so
      // the user is asked again.
      if (canStartImmediateUpdate()) {
        checkAndStartAppUpdateFlow(true)
      }
    }
  }

  override fun onStateUpdate(state: InstallState) {
    // Same downloaded status that the resume check looks for.
    if (state.installStatus() == 11) {
      showRestartSnackbar()
    }
  }

  private fun showRestartSnackbar() {
    val snackbar = Snackbar.make(
      activity.findViewById<View>(android.R.id.content)!!,
      activity.getString(R.string.app_update),
      Snackbar.LENGTH_INDEFINITE)
    snackbar.setAction(activity.getString(R.string.restart), {
      // Installs the downloaded update, which restarts the app.
      appUpdateManager.completeUpdate()
    })
    snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
    snackbar.show()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Undoes the registration made in checkAndStartAppUpdateFlow.
    appUpdateManager.unregisterListener(this)
    super.onDestroy(owner)
  }

  /**
   * A fun interface, so callers can pass a lambda; it receives true when an update is available
   * and false otherwise.
   */
  fun interface AppUpdateCallback {
    fun onAppUpdateCallback(success: Boolean)
  }
}
