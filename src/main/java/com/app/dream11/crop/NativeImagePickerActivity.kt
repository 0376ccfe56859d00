/*
 * Lets the user pick a single image and reports it as a NATIVE_PICKER_EVENT through reactContext.
 * On API 30 and later it opens the system content chooser directly. On older versions it first
 * asks for storage write permission and then opens a helper picker limited to one file. When
 * shouldCrop is set, the picked image goes to NativeCropImageActivity and the File it returns
 * becomes the result. Otherwise the image may be compressed before it is reported. sendResult and
 * sendCancelOrError both emit the event and then finish the activity.
 */
package com.app.dream11.crop

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.dream11.BaseActivity
import com.facebook.react.bridge.WritableNativeMap
import common.FlipperImagePickerHelper
import common.RnEvent
import common.SchedulerProvider
import common.emitRnEvent
import common.getMimeType
import common.isNotNullOrEmpty
import common.isValidFile
import common.reactContext
import common.resolveFilePath
import java.io.File

class NativeImagePickerActivity: BaseActivity() {

    /**
     * Any value whose string form equals "true", in any letter case, turns compression on. A
     * missing extra becomes the string "null", which leaves it off.
     */
    private var shouldCompress: Boolean = false
    /**
     * The two request codes let onActivityResult tell the picker's result apart from the crop
     * screen's.
     */
    private val requestCodePick = 32
    private val requestCodeCrop = 31
    private var shouldCrop = true
    private var compressQuality: Int = 80
    /**
     * Used for both height and width only when there is no URI to read bounds from.
     */
    private val fallbackSize = 1200


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        shouldCompress = (intent.extras?.get("shouldCompress").toString())
            .lowercase() == "true"

        // API 30 and later go straight to ACTION_GET_CONTENT inside a chooser and ask for no
        // permission here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(
                Intent.createChooser(intent, "CHOOSE_PIC"),
                requestCodePick
            )
        } else {
            storagePermission()
                .subscribeOn(SchedulerProvider.get())
                .observeOn(SchedulerProvider.get())
                .subscribe {
                    // Any result other than SUCCESS reports NATIVE_PICKER_PERMISSION_MISSING and
                    // closes the screen.
                    if (it == PermissionEnum.SUCCESS) {
                        FlipperImagePickerHelper.Instance()
                            .setMaxFiles(1)
                            .setSquareOption(false)
                            .launchPicker(this, requestCodePick)
                    } else {
                        sendCancelOrError("NATIVE_PICKER_PERMISSION_MISSING")
                    }
                }
                .let(compositeDisposable::add)
        }
    }

    //API 26 Android version specific orientation restrictions
    override fun shouldSetOrientation(): Boolean {
        // Returns false only on API 26, the same version on which NativeCropImageActivity skips
        // its portrait lock.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result, whatever its request code, is reported as a cancel.
        if (resultCode == RESULT_OK) {
            //custom picker switch
            when {
                // A pick result with null data matches neither branch, so nothing is emitted and
                // the activity stays open.
                data != null && requestCode == requestCodePick -> {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val file: Uri? = data.data
                            // The URI string is passed to the crop screen unchanged, and that
                            // screen parses it back with toUri.
                            if (shouldCrop) launchCrop(file.toString())
                            else{
                                if(shouldCompress){
                                    // Only the image bounds are decoded here. When the platform
                                    // service emits the compressed file, its path is reported.
                                    val target = file?.run(::decodeBounds)
                                    val height = target?.outHeight ?: fallbackSize
                                    val width = target?.outWidth ?: fallbackSize
                                    compressImage(File(file.toString()), height, width, compressQuality)
                                        .subscribeOn(SchedulerProvider.get())
                                        .observeOn(SchedulerProvider.get())
                                        .subscribe { sendResult(it.path) }
                                }else sendResult(file.toString())
                            }
                        } else {
                            // The older picker returns paths in SELECTED_PHOTOS, and only the
                            // first entry is used. With an empty list or an invalid first file, an
                            // error is reported.
                            data.extras?.getStringArrayList("SELECTED_PHOTOS")?.let { files ->
                                if (files.isNotNullOrEmpty() && files[0] != null && File(files[0]).isValidFile()) {
                                    if (shouldCrop) launchCrop(files[0]) else sendResult(files[0].toString())
                                } else sendCancelOrError("NATIVE_PICKER_EVENT_ERROR")
                            }
                        }
                    } catch (e: Exception) {
                        sendCancelOrError("NATIVE_PICKER_EVENT_ERROR")
                    }
                }

                // The crop screen returns a File under "image_path", and its absolute path is what
                // gets reported.
                requestCode == requestCodeCrop -> {
                    sendResult(
                        (data?.extras?.get("image_path") as File).absolutePath
                    )
                }
            }
        } else {
            sendCancelOrError("NATIVE_PICKER_EVENT_CANCEL")
        }
    }

    /**
     * Returns the platform service's permission stream, whose emissions onCreate compares with
     * PermissionEnum.SUCCESS.
     */
    private fun storagePermission() = ServiceFactory.getInstance()
        .platformService
        .getInstance()
        .invokeStorageWritePermission()


    private fun compressImage(
        file: File,
        parentWidth: Int,
        parentHeight: Int,
        compressionPercentage: Int
    ) = ServiceFactory.getInstance()
        .platformService
        .getInstance()
        .invokeCompressImageToPercentage(
            file,
            parentWidth,
            parentHeight,
            compressionPercentage
        )

    private fun decodeBounds(uri: Uri): BitmapFactory.Options {
        val options = BitmapFactory.Options().also {
            // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without loading
            // pixels, so the returned bitmap is ignored.
            it.inJustDecodeBounds = true

        }
        BitmapFactory.decodeFile(File(uri.toString()).absolutePath,options)
        return options
    }

    /**
     * The crop screen's result comes back to onActivityResult under requestCodeCrop.
     */
    private fun launchCrop(path: String) = startActivityForResult(
        Intent(this@NativeImagePickerActivity, NativeCropImageActivity::class.java).also {
            it.putExtra(
                "image_path",
                path
            )
        },
        requestCodeCrop
    )

    @SuppressLint("CheckResult")
    private fun sendResult(path: String?) {
        if (path == null) {
            sendCancelOrError("NATIVE_PICKER_EVENT_ERROR")
        } else {
            try {
                // The reported filePath and fileName come from resolveFilePath, while fileSize is
                // measured on the original path string.
                val pickedFile =
                    resolveFilePath(baseContext, path)
                reactContext
                    .emitRnEvent("NATIVE_PICKER_EVENT", RnEvent.Params.MapParams(
                        WritableNativeMap().apply {
                            putString("event", "NATIVE_PICKER_EVENT_SUCCESS")
                            putString("filePath", pickedFile)
                            putString("fileName", File(pickedFile).name)
                            // The "mime" key is left out when getMimeType returns null.
                            if (pickedFile.getMimeType() != null)
                                putString("mime", pickedFile.getMimeType())
                            // Size in units of 1,000,000 bytes, so a 2,500,000-byte file gives
                            // "2.5". A path with no file behind it gives "0.0".
                            putString(
                                "fileSize",
                                (File(path).length().toFloat() / 1000000).toString()
                            )

                        }
                    )
                )
                finish()
            } catch (exception: Exception) {
                // Any exception while resolving the path or emitting the event is reported as an
                // error instead.
                sendCancelOrError("NATIVE_PICKER_EVENT_ERROR")
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun sendCancelOrError(msg: String) {
        reactContext
            .emitRnEvent("NATIVE_PICKER_EVENT", RnEvent.Params.MapParams(
                WritableNativeMap().apply {
                    putString("event", msg)
                    // Every event sent here carries this same message text, including errors and a
                    // missing permission.
                    putString("message", "User cancelled image selection")
                }
            )
            )
        finish()
    }

}
