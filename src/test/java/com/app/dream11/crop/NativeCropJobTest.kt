package com.app.dream11.crop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.theartofdev.edmodo.cropper.CropOverlayView
import com.app.dream11.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * React's native picker and crop screens, each opened by an intent as its manifest entry takes it. What they
 * answer React (NATIVE_CROP_EVENT, NATIVE_PICKER_EVENT, NATIVE_CAMERA_EVENT) is dropped here: React's JS engine
 * doesn't run on the JVM, so no React context takes it.
 */
@RunWith(RobolectricTestRunner::class)
class NativeCropJobTest {

    /**
     * A crop (NativeCropActivity with the image's path) opens the crop screen (NativeCropImageActivity) on the
     * image; the screen's done saves the crop in the app's cache and hands its file back, and the activity closes.
     */
    @Test
    fun reactsCropOfAnImageSavesTheCropAndCloses() {
        val image = png("pick.png")
        val cropper = Robolectric.buildActivity(NativeCropActivity::class.java, Intent().putExtra("imagePath", image.absolutePath)).setup().get()
        val cropping = shadowOf(cropper).nextStartedActivityForResult
        assertEquals(NativeCropImageActivity::class.java.name, cropping.intent.component!!.className)

        val crop = crop(cropping.intent)
        val saved = shadowOf(crop).resultIntent.extras!!.get("image_path") as File
        assertEquals(File(crop.cacheDir, "d11ImageDir"), saved.parentFile)
        assertTrue(saved.length() > 0)

        shadowOf(cropper).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        assertTrue(cropper.isFinishing)
    }

    /**
     * A crop whose image is missing: done saves nothing, and the crop screen closes without handing back a file.
     */
    @Test
    fun cropOfAMissingImageHandsBackNoFile() {
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "missing.png")
        val crop = crop(Intent().putExtra("image_path", image.absolutePath))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).resultCode)
    }

    /**
     * The crop screen's crop window: the image turned a quarter, the window's left-top corner dragged down to the
     * middle of the image, done saves the lower half of the turned image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cropWindowDraggedSavesItsRectangleOfTheTurnedImage() {
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "halves.png")
        val halves = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        Canvas(halves).apply { drawColor(Color.RED); clipRect(20, 0, 40, 30); drawColor(Color.BLUE) }
        image.outputStream().use { halves.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val crop = Robolectric.buildActivity(NativeCropImageActivity::class.java, Intent().putExtra("image_path", image.absolutePath)).setup().get()
        crop.findViewById<View>(R.id.rotateButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val view = crop.findViewById<ViewGroup>(R.id.cropImageView)!!
        val window = (view.getChildAt(1) as CropOverlayView).getCropWindowRect()
        val now = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to window.top, MotionEvent.ACTION_MOVE to window.centerY(), MotionEvent.ACTION_UP to window.centerY())) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, window.left, y, 0))
        }
        crop.findViewById<View>(R.id.doneBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val saved = (shadowOf(crop).resultIntent.extras!!.get("image_path") as File).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(listOf(30, 20), listOf(saved.width, saved.height))
        assertEquals(Color.BLUE, saved.getPixel(15, 10))
    }

    /**
     * An image pick (NativeImagePickerActivity) opens the system's chooser of images; the picked image goes to the
     * crop screen, and with its crop back the picker closes.
     */
    @Test
    fun reactsImagePickCropsThePickedImage() {
        val image = png("picked.png")
        val picker = Robolectric.buildActivity(NativeImagePickerActivity::class.java, Intent()).setup().get()
        val choosing = shadowOf(picker).nextStartedActivityForResult
        assertEquals("image/*", choosing.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        shadowOf(picker).receiveResult(choosing.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        val cropping = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Uri.fromFile(image).toString(), cropping.intent.getStringExtra("image_path"))
        val crop = crop(cropping.intent)
        shadowOf(picker).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        assertTrue(picker.isFinishing)
    }

    /**
     * A camera photo (NativeCameraPickerActivity): the screen asks the user for the camera, and once it is granted
     * the camera writes to a file of the app's cache that the app's file provider hands it, and the photo taken
     * goes to the crop screen.
     */
    @Test
    fun reactsCameraPhotoIsTakenIntoTheCacheAndCropped() {
        val camera = Robolectric.buildActivity(NativeCameraPickerActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(camera).nextStartedActivityForResult.intent.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        val capturing = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capturing.intent.action)
        val output = capturing.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.app.dream11Pro.provider", output.authority)

        val photo = File(camera.externalCacheDir, output.lastPathSegment!!)
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(camera).receiveResult(capturing.intent, Activity.RESULT_OK, null)
        val cropping = shadowOf(camera).nextStartedActivityForResult
        assertEquals(NativeCropImageActivity::class.java.name, cropping.intent.component!!.className)
        assertEquals(photo.absolutePath, cropping.intent.getStringExtra("image_path"))
    }

    private fun png(name: String): File {
        val image = File(RuntimeEnvironment.getApplication().cacheDir, name)
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return image
    }

    /** The crop screen on the intent, its done tapped; it closes with the crop. */
    private fun crop(intent: Intent): NativeCropImageActivity {
        val crop = Robolectric.buildActivity(NativeCropImageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        crop.findViewById<View>(R.id.doneBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(crop.isFinishing)
        return crop
    }
}
