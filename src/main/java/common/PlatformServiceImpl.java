/*
 * Gives the services the Android platform's features: clipboard, installed-app checks, text
 * sharing, image compression, file deletion, toasts and storage permission. It holds a Device for
 * the application context and a UiListener that may report the visible activity. Share intents
 * start from that activity when there is one, else from the application with a new task.
 * compressImage does its work only when its Observable is subscribed to.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.app.dream11.core.service.PermissionEnum;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Observable;

public class PlatformServiceImpl implements PlatformService {
    /**
     * Request code that the storage permission request passes on, so its answer can be matched
     * when it comes back.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 38;
    private final Device device;
    private final UiListener uiListener;

    public PlatformServiceImpl(Device device, UiListener uiListener) {
        this.device = device;
        this.uiListener = uiListener;
    }

    private Context context() {
        return device.getContext();
    }

    /** Where an intent starts from: the activity the user sees, else the application. */
    private Context starter(Intent intent) {
        // uiListener may be null, and then so is the activity.
        Activity activity = uiListener == null ? null : uiListener.getCurrentActivity();
        if (activity != null) {
            return activity;
        }
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws. The flag goes on the very intent that is then started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return context();
    }

    @Override
    public String getScreenName() {
        Activity activity = uiListener == null ? null : uiListener.getCurrentActivity();
        // With no visible activity the name is an empty string, never null.
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /** Apps write their own storage without a permission from Android 10 on; before, the user is asked. */
    @Override
    public Observable<PermissionEnum> askForStorageWritePermission() {
        // Android 10 (Q) and later return SUCCESS at once without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Observable.just(PermissionEnum.SUCCESS);
        }
        return PermissionHelper.ask(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                uiListener == null ? null : uiListener.getCurrentActivity(), STORAGE_PERMISSION_REQUEST);
    }

    @Override
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    @Override
    public boolean isAppInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details; only the lookup's success matters.
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void shareOnWhatsApp(String text) {
        // setPackage sends the share only to the app with that package. If it is not installed,
        // startActivity throws ActivityNotFoundException, so callers can check
        // isAppInstalled("com.whatsapp") first.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text).setPackage("com.whatsapp");
        starter(intent).startActivity(intent);
    }

    @Override
    public void shareText(String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        starter(chooser).startActivity(chooser);
    }

    @Override
    public Observable<File> compressImage(String filePath, int height, int width, int quality) {
        // The work runs on whichever scheduler the subscriber uses. An unreadable file's
        // IOException reaches the subscriber as an error.
        return Observable.fromCallable(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap == null) {
                throw new IOException("Not an image: " + filePath);
            }
            // The scale fits both bounds and never goes above 1, so images are only shrunk. For
            // example, 4000x3000 into 1000x1000 gives min(0.25, 0.333) = 0.25, which makes
            // 1000x750.
            float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
            // Math.max(1, …) keeps each side at least one pixel after rounding. At scale 1 the
            // decoded bitmap is written as it is.
            Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true) : bitmap;
            // Each call makes a new uniquely named file in the cache directory. The caller can
            // remove it with deleteFile.
            File out = File.createTempFile("compressed", ".jpg", context().getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            return out;
        });
    }

    @Override
    public boolean deleteFile(File file) {
        return file.delete();
    }

    @Override
    public void showToastAtCenter(String message) {
        Toast toast = Toast.makeText(context(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
