/*
 * Acts as a bridge that receives an image path in the "imagePath" extra and opens the crop screen
 * with it. It then reports the result to React Native as a NATIVE_CROP_EVENT. A successful result
 * carries the path, file name, optional MIME type and size of the cropped file. A cancel or a
 * failure to start the crop instead sends an error event with a fixed message. Every event that is
 * sent finishes the activity.
 */
package com.app.dream11.crop

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.WritableNativeMap
import java.io.File
import common.BridgeEvent
import common.FileHelper
import common.ReactContextHelper
import common.ReactEventEmitter

class NativeCropActivity: AppCompatActivity() {

    private val cropRequestCode: Int = 31

    override fun onCreate(savedInstanceState: Bundle?) {

        // The orientation is requested before super.onCreate, so the window starts in portrait;
        // API level 26 is skipped.
        lockOrientation()
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        // An absent extra becomes the text "null", because toString is called on the nullable
        // value.
        val imagePath = intent.extras?.get("imagePath").toString()

        try {
            startCrop(imagePath)
        } catch (exception: Exception) {
            sendError("NATIVE_CROP_EVENT_ERROR")
        }
    }

    private fun lockOrientation() {
        if (Build.VERSION.SDK_INT != 26)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK){
            if (requestCode == cropRequestCode) {
                try {
                    // The crop screen returns the cropped image as a File under "image_path". A
                    // failure here is only printed and does not send an event.
                    sendSuccess((data?.extras?.get("image_path") as File).absolutePath)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        else {
            // Any non-OK result, including backing out of the crop screen, sends
            // NATIVE_CROP_EVENT_CANCEL.
            sendError("NATIVE_CROP_EVENT_CANCEL")
        }
    }

    private fun startCrop(path:String) {
        val intent = Intent(this, NativeCropImageActivity::class.java).apply {
            putExtra("image_path", path)
        }
        startActivityForResult(intent, cropRequestCode)
    }

    private fun sendSuccess(path: String?) {
        path?.let {
            val filePath = FileHelper.resolvePath(baseContext, path)
            val reactContext = ReactContextHelper.getReactContext(this)

            val params = WritableNativeMap()
            params.putString("event", "NATIVE_CROP_EVENT_SUCCESS")
            params.putString("filePath", filePath)
            params.putString("fileName", File(filePath).name)
            FileHelper.getMimeType(filePath)?.let {
                params.putString("mime", FileHelper.getMimeType(filePath))
            }
            // Size is whole kibibytes, rounded down by integer division, so 5,000 bytes gives "4".
            val sizeInKb = (File(filePath).length() / 1024).toInt().toString()
            params.putString("fileSize", sizeInKb)

            val json = BridgeEvent.Payload.MapPayload(params)
            ReactEventEmitter.emit(reactContext, "NATIVE_CROP_EVENT", json)
            finish()
        } ?: sendError("NATIVE_CROP_EVENT_ERROR")
    }

    private fun sendError(event: String) {
        val reactContext = ReactContextHelper.getReactContext(this)
        val params = WritableNativeMap()
        params.putString("event", event)
        // Every error event carries this same message, and the event field is the only thing that
        // tells the failures apart.
        params.putString("message", "Something went wrong")
        val json = BridgeEvent.Payload.MapPayload(params)
        ReactEventEmitter.emit(reactContext, "NATIVE_CROP_EVENT", json)
        finish()
    }
}
