/*
 * Compresses images into JPEG files in an images folder under the app cache directory. The
 * compressToFile overloads name the output after the current time in milliseconds and route to
 * compressUri for content URIs or compressFile for filesystem paths. Both decode in two passes,
 * first reading only the bounds and then pixels at the power-of-two sample size from
 * calculateInSampleSize, then write the bitmap with Bitmap.compress and return a File for the
 * destination. File inputs are also rotated by their EXIF orientation. deleteCachedFile removes a
 * cached file by name.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressor {
    /**
     * Fixed at construction as cache path, separator, images; the compress methods create the
     * folder on demand.
     */
    private final String cacheDirectory;

    private final Context context;

    /**
     * Always JPEG, which matches the .jpg suffix both compressToFile overloads give their file
     * names.
     */
    private final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public ImageCompressor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        String path = this.context.getCacheDir().getPath();
        String separator = File.separator;
        this.cacheDirectory = path + ((Object) separator) + "images";
    }

    /**
     * The image is scaled toward height and width and saved at the given quality. The file name
     * is the current time in milliseconds plus .jpg, so two calls in the same millisecond write to
     * the same path.
     */
    public final File compressToFile(File file, int height, int width, int quality) {
        try {
            Intrinsics.checkNotNullParameter(file, "imageFile");
            long time = new Date().getTime();
            String fileName = time + ".jpg";
            Bitmap.CompressFormat compressFormat = this.format;
            String directory = this.cacheDirectory;
            String separator = File.separator;
            return compressFile(file, compressFormat, quality, directory + ((Object) separator) + ((Object) fileName), height, width);
        } catch (IOException e) {
            // The IOException reaches the caller unchanged even though compressToFile declares no
            // checked exception.
            throw sneakyThrow(e);
        }
    }

    public final File compressToFile(String imageFile, int height, int width, int quality) {
        try {
            Intrinsics.checkNotNullParameter(imageFile, "imageFile");
            long time = new Date().getTime();
            String fileName = time + ".jpg";
            // Strings accepted by StringChecks.isUri are read through the content resolver. Anything
            // else is treated as a filesystem path.
            if (StringChecks.isUri(imageFile)) {
                Uri parse = Uri.parse(imageFile);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(imageFile)");
                Bitmap.CompressFormat compressFormat = this.format;
                String directory = this.cacheDirectory;
                String separator = File.separator;
                return compressUri(parse, compressFormat, quality, directory + ((Object) separator) + ((Object) fileName), height, width);
            }
            File file = new File(imageFile);
            Bitmap.CompressFormat compressFormat2 = this.format;
            String directory = this.cacheDirectory;
            String separator = File.separator;
            return compressFile(file, compressFormat2, quality, directory + ((Object) separator) + ((Object) fileName), height, width);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Only the name of the given file is used, so a File from any directory with the same name
     * removes the cached copy; false means it was absent or could not be deleted.
     */
    public final boolean deleteCachedFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String directory = this.cacheDirectory;
        String separator = File.separator;
        String name = file.getName();
        File cachedFile = new File(directory + ((Object) separator) + name);
        if (cachedFile.exists()) {
            return cachedFile.delete();
        }
        return false;
    }

    /**
     * Decode and compress errors are logged and thrown as IOException.
     */
    public final File compressUri(Uri uri, Bitmap.CompressFormat compressFormat, int quality, String destinationPath, int height, int width) throws IOException {
        Intrinsics.checkNotNullParameter(uri, "imageFile");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");
        app.Logger logger = new app.Logger("AppCompressor#compressImage");
        File parentFile = new File(destinationPath).getParentFile();
        // If the folder cannot be created, the FileOutputStream below throws inside the try and
        // comes out as IOException.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        OutputStream outputStream = null;
        try {
            // The output file is opened before decoding, so a decode failure still leaves a file
            // at destinationPath.
            outputStream = new FileOutputStream(destinationPath);
            Bitmap decodeSampledBitmap = decodeSampledBitmap(uri, width, height);
            if (decodeSampledBitmap == null) {
                throw new IOException("Undecodable image: " + uri);
            }
            decodeSampledBitmap.compress(compressFormat, quality, outputStream);
        } catch (Exception e) {
            logger.logError(e);
            throw new IOException(e);
        } finally {
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
        }
        // Reached only when decode and compress succeeded and the stream was closed.
        app.Logger.info("File Created");
        return new File(destinationPath);
    }

    public final Bitmap decodeSampledBitmap(Uri uri, int width, int height) throws IOException {
        Intrinsics.checkNotNullParameter(uri, "imageUri");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass fills outWidth and outHeight without allocating pixels; the stream is
        // opened a second time for the pixel pass because the first read consumes it.
        options.inJustDecodeBounds = true;
        try (InputStream boundsStream = this.context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(boundsStream, null, options);
        }
        options.inSampleSize = calculateInSampleSize(options, height, width);
        options.inJustDecodeBounds = false;
        Bitmap decodeStream;
        try (InputStream pixelStream = this.context.getContentResolver().openInputStream(uri)) {
            decodeStream = BitmapFactory.decodeStream(pixelStream, null, options);
        }
        // With a null matrix the result has the same size as the decoded bitmap; null is returned
        // when the stream cannot be decoded.
        return decodeStream != null ? Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), null, true) : null;
    }

    /**
     * Takes height before width, while decodeOrientedBitmap takes width before height; keep the
     * two orders matched when editing either call.
     */
    public final File compressFile(File file, Bitmap.CompressFormat compressFormat, int quality, String destinationPath, int height, int width) throws IOException {
        Intrinsics.checkNotNullParameter(file, "imageFile");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");
        app.Logger logger = new app.Logger("AppCompressor#compressImage");
        File parentFile = new File(destinationPath).getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(destinationPath);
            decodeOrientedBitmap(file, width, height).compress(compressFormat, quality, outputStream);
        } catch (Exception e) {
            logger.logError(e);
            throw new IOException(e);
        } finally {
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
        }
        app.Logger.info("File Created");
        return new File(destinationPath);
    }

    public static Bitmap decodeOrientedBitmap(File file, int width, int height) throws IOException {
        Intrinsics.checkNotNullParameter(file, "imageFile");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, height, width);
        options.inJustDecodeBounds = false;
        // Returns null if the file cannot be decoded, in which case getWidth below throws.
        Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        Matrix matrix = new Matrix();
        // EXIF values 3, 6 and 8 rotate by 180, 90 and 270 degrees; any other value, including the
        // default 0, leaves the identity matrix.
        int attributeInt = new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", 0);
        if (attributeInt != 3) {
            if (attributeInt != 6) {
                if (attributeInt == 8) {
                    float degrees = 270;
                    matrix.postRotate(degrees);
                }
            } else {
                float degrees = 90;
                matrix.postRotate(degrees);
            }
        } else {
            float degrees = 180;
            matrix.postRotate(degrees);
        }
        // A 90 or 270 degree rotation swaps width and height in the returned bitmap; filtering is
        // on for smoother resampling.
        Bitmap createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "scaledBitmap");
        return createBitmap;
    }

    /**
     * Doubles the sample size while both halved dimensions divided by it still reach the requested
     * size, so the decoded image stays at least as large as requested. Example: a 3000 high, 4000
     * wide image with 800 by 600 requested gives halves 1500 and 2000; at 1 both pass, so it
     * becomes 2, and 750 is under 800, so 2 is returned and the decode is 1500 by 2000. An image
     * no larger than requested on both sides gets 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqHeight, int reqWidth) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declaring RuntimeException as the return type lets callers write throw sneakyThrow(e),
        // so the compiler treats the branch as ending; the method never returns normally.
        throw (T) thrown;
    }
}
