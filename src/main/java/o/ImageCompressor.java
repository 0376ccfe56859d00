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

/**
 * Decodes images downsampled toward a target size and writes them as JPEG files under the app
 * cache's images directory.
 */
public final class ImageCompressor {
    private final String cacheDirectory;

    private final Context context;

    private final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public ImageCompressor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        String path = this.context.getCacheDir().getPath();
        String str = File.separator;
        this.cacheDirectory = path + ((Object) str) + "images";
    }

    /**
     * Here i is the target height, i2 the target width and i3 the compress quality. The file name
     * is the current time in milliseconds plus .jpg, so two calls in the same millisecond write to
     * the same path.
     */
    public final File compressToFile(File file, int i, int i2, int i3) {
        try {
            Intrinsics.checkNotNullParameter(file, "imageFile");
            long time = new Date().getTime();
            String str = time + ".jpg";
            Bitmap.CompressFormat compressFormat = this.format;
            String str2 = this.cacheDirectory;
            String str3 = File.separator;
            return compressFile(file, compressFormat, i3, str2 + ((Object) str3) + ((Object) str), i, i2);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final File compressToFile(String str, int i, int i2, int i3) {
        try {
            Intrinsics.checkNotNullParameter(str, "imageFile");
            long time = new Date().getTime();
            String str2 = time + ".jpg";
            // Strings accepted by StringChecks.isUri are read through the content resolver. Anything
            // else is treated as a filesystem path.
            if (StringChecks.isUri(str)) {
                Uri parse = Uri.parse(str);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(imageFile)");
                Bitmap.CompressFormat compressFormat = this.format;
                String str3 = this.cacheDirectory;
                String str4 = File.separator;
                return compressUri(parse, compressFormat, i3, str3 + ((Object) str4) + ((Object) str2), i, i2);
            }
            File file = new File(str);
            Bitmap.CompressFormat compressFormat2 = this.format;
            String str5 = this.cacheDirectory;
            String str6 = File.separator;
            return compressFile(file, compressFormat2, i3, str5 + ((Object) str6) + ((Object) str2), i, i2);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Matches only by name inside the cache directory, whatever directory the given file is in.
     * Returns false when no such file exists.
     */
    public final boolean deleteCachedFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String str = this.cacheDirectory;
        String str2 = File.separator;
        String name = file.getName();
        File file2 = new File(str + ((Object) str2) + name);
        if (file2.exists()) {
            return file2.delete();
        }
        return false;
    }

    /**
     * Decode and compress errors are logged and thrown as IOException.
     */
    public final File compressUri(Uri uri, Bitmap.CompressFormat compressFormat, int i, String str, int i2, int i3) throws IOException {
        Intrinsics.checkNotNullParameter(uri, "imageFile");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Intrinsics.checkNotNullParameter(str, "destinationPath");
        app.Logger logger = new app.Logger("AppCompressor#compressImage");
        File parentFile = new File(str).getParentFile();
        // Creates the images directory on first use, since FileOutputStream needs the parent to
        // exist.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(str);
            Bitmap decodeSampledBitmap = decodeSampledBitmap(uri, i3, i2);
            if (decodeSampledBitmap == null) {
                throw new IOException("Undecodable image: " + uri);
            }
            decodeSampledBitmap.compress(compressFormat, i, outputStream);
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
        return new File(str);
    }

    public final Bitmap decodeSampledBitmap(Uri uri, int i, int i2) throws IOException {
        Intrinsics.checkNotNullParameter(uri, "imageUri");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions to pick inSampleSize. The second pass decodes
        // pixels from a freshly opened stream, because the first stream has been consumed.
        options.inJustDecodeBounds = true;
        try (InputStream boundsStream = this.context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(boundsStream, null, options);
        }
        options.inSampleSize = calculateInSampleSize(options, i2, i);
        options.inJustDecodeBounds = false;
        Bitmap decodeStream;
        try (InputStream pixelStream = this.context.getContentResolver().openInputStream(uri)) {
            decodeStream = BitmapFactory.decodeStream(pixelStream, null, options);
        }
        return decodeStream != null ? Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), null, true) : null;
    }

    public final File compressFile(File file, Bitmap.CompressFormat compressFormat, int i, String str, int i2, int i3) throws IOException {
        Intrinsics.checkNotNullParameter(file, "imageFile");
        Intrinsics.checkNotNullParameter(compressFormat, "compressFormat");
        Intrinsics.checkNotNullParameter(str, "destinationPath");
        app.Logger logger = new app.Logger("AppCompressor#compressImage");
        File parentFile = new File(str).getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(str);
            decodeOrientedBitmap(file, i3, i2).compress(compressFormat, i, outputStream);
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
        return new File(str);
    }

    public static Bitmap decodeOrientedBitmap(File file, int i, int i2) throws IOException {
        Intrinsics.checkNotNullParameter(file, "imageFile");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, i2, i);
        options.inJustDecodeBounds = false;
        Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        Matrix matrix = new Matrix();
        // EXIF orientations 3, 6 and 8 become 180, 90 and 270 degree rotations. Any other value
        // leaves the matrix as identity.
        int attributeInt = new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", 0);
        if (attributeInt != 3) {
            if (attributeInt != 6) {
                if (attributeInt == 8) {
                    float f = 270;
                    matrix.postRotate(f);
                }
            } else {
                float f2 = 90;
                matrix.postRotate(f2);
            }
        } else {
            float f3 = 180;
            matrix.postRotate(f3);
        }
        // The rotation is applied to the pixels, so the saved image shows upright without an
        // orientation tag.
        Bitmap createBitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.getWidth(), decodeFile.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "scaledBitmap");
        return createBitmap;
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the target.
     * For 4000x3000 to 1000x750 it returns 4, which decodes to 1000x750. It returns 1 when the
     * image already fits.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int i, int i2) {
        int i3 = options.outHeight;
        int i4 = options.outWidth;
        int i5 = 1;
        if (i3 > i || i4 > i2) {
            int i6 = i3 / 2;
            int i7 = i4 / 2;
            while (i6 / i5 >= i && i7 / i5 >= i2) {
                i5 *= 2;
            }
        }
        return i5;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
