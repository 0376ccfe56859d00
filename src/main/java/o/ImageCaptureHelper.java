/*
 * Prepares a camera intent that writes its photo to a new timestamped JPEG path in the public
 * Pictures directory, and records that path. scanCurrentPhoto then broadcasts a media-scan request
 * for the recorded file. It returns null unless an intent has been created first.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class ImageCaptureHelper{

    private String currentPhotoPath;

    private Context context;

    public ImageCaptureHelper(Context context) {
        this.context = context;
    }

    private File createImageFile() throws IOException {
        // Named from the current milliseconds, so two calls in the same millisecond get the same
        // name.
        String imageFileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        File storageDir = Environment .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // mkdir creates only the last directory level. Failure throws an IOException with no
        // message.
        if (!storageDir.exists() && !storageDir.mkdir()) {
            throw new IOException();
        }

        // Only builds the path; the camera app writes the file itself.
        File image = new File(storageDir, imageFileName);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public Intent createImageCaptureIntent(Context context) throws IOException {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns null, without reserving a file, when no app handles image capture. Note that the
        // check uses the stored context while FileProvider uses the argument.
        if (imageCaptureIntent.resolveActivity(this.context.getPackageManager()) != null) {
            File photoFile;
            if (Build.VERSION.SDK_INT >= 24) {
                photoFile = createImageFile();
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context,
                        PickerSettings.getInstance().getProviderAuthority(), photoFile));
            } else {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()));
            }

            return imageCaptureIntent;
        }

        return null;
    }

    public String scanCurrentPhoto() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        // Null means no capture intent has yet recorded a path.
        if (TextUtils.isEmpty(currentPhotoPath)) return null;

        File file = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);

        return currentPhotoPath;
    }
}
