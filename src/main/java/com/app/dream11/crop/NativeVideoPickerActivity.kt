/*
 * Lets the user pick one video through the system chooser and reports the outcome to the React
 * side as a NATIVE_PICKER_EVENT whose map always has an "event" key. On API 30 and above, onCreate
 * opens the chooser at once; on older levels it opens it only after the storage write permission
 * callback reports SUCCESS. onActivityResult sends a cancel event, or passes the chosen URI string
 * to onVideoPicked, which builds the success map. Every emit is followed by finish(), so the
 * activity closes itself once it has answered.
 */
package com.app.dream11.crop

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap

import java.io.File

import common.EventPayload
import common.MediaPaths
import app.ReactContexts as ReactContextProvider
import common.ReactEventEmitter as ReactEmitter
import o.AndroidMainScheduler

class NativeVideoPickerActivity : BaseActivity() {
    /**
     * Tags the chooser launch so that onActivityResult can ignore results from other requests.
     */
    private val pickerRequestCode = 33
    override fun shouldSetOrientation(): Boolean {
        // False only on API 26 (Android 8.0); true on every other level.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    private val storageWritePermission
        get() = ServiceFactory.getInstance()
            .platformService.get()
            .storageWritePermission()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // From API 30 the chooser is opened without asking for the storage permission first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "video/*"
            startActivityForResult(Intent.createChooser(intent, "CHOOSE_VIDEO"), pickerRequestCode)
        } else {
            try {
                // The callback gets the permission result. Anything but SUCCESS, null included,
                // emits NATIVE_PICKER_PERMISSION_MISSING and closes the activity without opening
                // the chooser.
                val d = storageWritePermission.Instrument(AndroidMainScheduler.`$values`())
                    .valueOf(AndroidMainScheduler.`$values`())
                    .Instrument { permissionEnum: PermissionEnum? ->
                        if (permissionEnum == PermissionEnum.SUCCESS) {
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "video/*"
                            startActivityForResult(
                                Intent.createChooser(
                                    intent,
                                    "CHOOSE_VIDEO"
                                ), pickerRequestCode
                            )
                        } else {
                            sendEvent("NATIVE_PICKER_PERMISSION_MISSING")
                        }
                    }
                // The handle returned by the chain is kept in compositeDisposable from
                // BaseActivity.
                compositeDisposable.`$values`(d)
            } catch (ex: Exception) {
                // Any exception while setting up the permission chain is reported as an error
                // event, which also finishes the activity.
                sendEvent("NATIVE_PICKER_EVENT_ERROR")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is reported as a cancel. With RESULT_OK but null data or
        // another request code, nothing is emitted and the activity stays open.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == pickerRequestCode) {
                    val selectedVideoPath = data.data.toString()
                    onVideoPicked(selectedVideoPath)
                }
            }
        } else {
            sendEvent("NATIVE_PICKER_EVENT_CANCEL")
        }
    }

    private fun onVideoPicked(path: String?) {
        if (path == null) {
            sendEvent("NATIVE_PICKER_EVENT_ERROR")
        } else {
            try {
                val realPath = MediaPaths.getPath(baseContext, path)
                val drawerContext = ReactContextProvider.fromContext(this)
                val map = WritableNativeMap()
                map.putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
                map.putString("filePath", realPath)
                map.putString("fileName", File(realPath).name)
                // The mime key is set only when a type is found.
                if (MediaPaths.getMimeType(realPath) != null) {
                    map.putString("mime", MediaPaths.getMimeType(realPath))
                }
                // Bytes divided by 1,000,000 as a float string, so a 2,500,000-byte file gives
                // "2.5".
                val fileSize = (File(realPath).length().toFloat() / 1000000).toString()
                map.putString("fileSize", fileSize)
                ReactEmitter.emit(drawerContext, "NATIVE_PICKER_EVENT", EventPayload.Data.MapPayload(map))
                finish()
            } catch (ex: Exception) {
                sendEvent("NATIVE_PICKER_EVENT_ERROR")
            }
        }
    }

    /**
     * Shared reply for every outcome except success. The message text is the same whatever
     * eventName is.
     */
    private fun sendEvent(eventName: String?) {
        val drawerContext = ReactContextProvider.fromContext(this)
        val map = WritableNativeMap()
        map.putString("event", eventName)
        map.putString("message", "User cancelled Video selection")
        ReactEmitter.emit(drawerContext, "NATIVE_PICKER_EVENT", EventPayload.Data.MapPayload(map))
        finish()
    }
}
