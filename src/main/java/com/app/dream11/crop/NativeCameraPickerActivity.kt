/*
 * Opens the system camera once the camera permission stream reports success, and reports the
 * outcome to React Native as a NATIVE_CAMERA_EVENT. The photo is written to a FileProvider URI in
 * externalCacheDir. Depending on the "shouldCrop" extra, the photo is either passed on to a crop
 * screen or reported directly. Each reported result carries its outcome in the "event" field, and
 * sending one always finishes the activity. fileName is saved and restored across recreation, so
 * the capture result is read from the same file the camera wrote.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import java.util.Locale
import o.AppSchedulers
import common.BridgeEvent
import common.FileHelper
import common.ReactContextHelper
import common.ReactEventEmitter
import common.UriUtils

class NativeCameraPickerActivity: BaseActivity() {

    /**
     * FileProvider.getUriForFile throws unless a provider with this authority is declared and
     * covers the external cache path, and openCamera and the capture-result branch catch that
     * throw.
     */
    private val authority = "com.app.dream11Pro.provider"
    /**
     * The name is kept across recreation, so capture and result handling both resolve the same file.
     */
    private var fileName = "PhotoApp_Img_${System.currentTimeMillis()}.jpg"
    /**
     * The two request codes tell onActivityResult whether the result came from the camera or from
     * the crop screen.
     */
    private val cameraRequestCode: Int = 35
    private val cropRequestCode: Int = 36
    private var shouldCrop = true
    
    companion object {
        private fun cameraPermissionEvents() =
            ServiceFactory.getInstance().platformService.permissionEvents().cameraPermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("fileName")?.let { fileName = it }

        supportActionBar?.hide()
        intent.extras?.let {
            // Cropping is on when the extra is absent, or when its text is "true" in any case; for
            // example "TRUE" gives true and "no" gives false.
            shouldCrop = !(it["shouldCrop"] != null)
                    ||
                    (it["shouldCrop"].toString().lowercase(Locale.ROOT) == "true")
        }
        // A non-success permission value reports NO_CAMERA_PERMISSION, and sending that event
        // finishes the activity.
        val subscription = cameraPermissionEvents()
            .subscribeOn(AppSchedulers.scheduler())
            .observeOn(AppSchedulers.scheduler())
            .subscribe {
                when (it) {
                    PermissionEnum.SUCCESS -> {
                        openCamera()
                    }
                    else -> {
                        sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
                    }
                }
            }
        // Adding the subscription to compositeDisposable ties its lifetime to the activity's
        // disposables.
        compositeDisposable.add(subscription)
    }

    /**
     * Orientation is left unset only on API level 26.
     */
    override fun shouldSetOrientation() =  (Build.VERSION.SDK_INT != 26)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fileName", fileName)
    }

    private fun cameraUri(): Uri {
        return FileProvider.getUriForFile(this, authority, cameraFile())
    }

    private fun cameraFile(): File {
        return File(externalCacheDir, fileName)
    }


    private fun openCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The camera app writes the full-size photo to this URI, so the result Intent's data
            // is not needed afterwards.
            UriUtils.addOutputUri(this, intent, cameraUri())
            startActivityForResult(intent, cameraRequestCode)
        } catch (exception: Exception) {
            // A failure here is logged and reported as a permission event, which finishes.
            exception.printStackTrace()
            sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK){

            if (requestCode == cameraRequestCode) {
                try {
                    UriUtils.grantPermission(this, cameraUri())
                    if(shouldCrop)
                        cropImage(cameraFile().absolutePath)
                    else
                        sendSuccess(cameraFile().absolutePath)

                } catch (e: Exception) {
                    // Any failure while granting access or starting the crop is reported with the
                    // same event as a missing permission.
                    sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
                }
            }
            else if (requestCode == cropRequestCode) {
                // The crop screen returns the cropped image as a File under "image_path".
                sendSuccess((data?.extras?.get("image_path") as File).absolutePath)
            }
        }
        else{
            // Any result other than OK from either request, including backing out of the crop
            // screen, is reported as cancelled.
            sendEvent("NATIVE_CAMERA_EVENT_CANCELLED")
        }
    }

    private fun cropImage(path:String) {
        val intent = Intent(this, NativeCropImageActivity::class.java).apply {
            putExtra("image_path", path)
        }
        startActivityForResult(intent, cropRequestCode)
    }

    private fun sendSuccess(path: String?) {
        path?.let {
            try {
                val filePath = FileHelper.resolvePath(baseContext, path)
                val reactContext = ReactContextHelper.getReactContext(this)

                val params = WritableNativeMap()
                params.putString("event", "NATIVE_CAMERA_EVENT_SUCCESS")
                params.putString("filePath", filePath)
                params.putString("fileName", File(filePath).name)
                // The "mime" key is added only when a MIME type can be determined for the path.
                FileHelper.getMimeType(filePath)?.let {
                    params.putString("mime", FileHelper.getMimeType(filePath))
                }

                // Size is in decimal megabytes, so 2,500,000 bytes gives "2.5". It is measured
                // from the original path, not from the resolved filePath.
                val mbSize = (File(path).length().toFloat() / 1000000).toString()
                params.putString("fileSize", mbSize)

                val json = BridgeEvent.Payload.MapPayload(params)
                ReactEventEmitter.emit(reactContext, "NATIVE_CAMERA_EVENT", json)
                finish()
            }
            catch (e: Exception){
                sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")
            }
        } ?: sendEvent("NATIVE_CAMERA_EVENT_NO_CAMERA_PERMISSION")

    }

    /**
     * Emits a payload that holds only the event name, then finishes, so every error or cancel path
     * ends the activity.
     */
    private fun sendEvent(event: String) {
        val reactContext = ReactContextHelper.getReactContext(this)
        val params = WritableNativeMap()
        params.putString("event", event)
        val json = BridgeEvent.Payload.MapPayload(params)
        ReactEventEmitter.emit(reactContext, "NATIVE_CAMERA_EVENT", json)
        finish()
    }
}
