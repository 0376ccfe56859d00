/*
 * Resizes, crops, rotates and rounds Android bitmaps, taking each newly created output bitmap from
 * the supplied BitmapCache. Each transform computes a Matrix or destination rectangle, obtains a
 * target of the needed size and config, and draws the source onto it through a Canvas. The drawing
 * in drawWithMatrix, circleCrop and applyRoundedCorners is wrapped in the shared static
 * canvasLock, which is a real ReentrantLock only on the listed device models. Intermediate copies
 * made to reach a drawable config go back to the pool after the result is drawn.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ImageTransformations {
    /**
     * Flags 6 combine FILTER_BITMAP_FLAG and DITHER_FLAG for smooth scaled matrix draws.
     */
    private static final Paint filterPaint = new Paint(6);
    /**
     * Flags 7 add ANTI_ALIAS_FLAG, so the circle mask gets smoothed edges.
     */
    private static final Paint circleMaskPaint = new Paint(7);
    private static final Lock canvasLock;
    /**
     * SRC_IN (set below) shows a drawn bitmap only where the destination already has pixels.
     */
    private static final Paint srcInPaint = new Paint(7);

    static {
        // Only these models get a real lock around canvas drawing; all others use a no-op lock.
        String[] lockRequiredModels = {"XT1085", "XT1092", "XT1093", "XT1094", "XT1095", "XT1096", "XT1097", "XT1098",
                "XT1031", "XT1028", "XT937C", "XT1032", "XT1008", "XT1033", "XT1035", "XT1034", "XT939G", "XT1039",
                "XT1040", "XT1042", "XT1045", "XT1063", "XT1064", "XT1068", "XT1069", "XT1072", "XT1077", "XT1078",
                "XT1079"};
        // Build.MODEL must match a listed string exactly; every other model gets the no-op lock.
        canvasLock = new HashSet<>(Arrays.asList(lockRequiredModels)).contains(Build.MODEL) ? new ReentrantLock() : new NoOpLock();
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public static Lock getCanvasLock() {
        return canvasLock;
    }

    /**
     * Scales the source to cover the target in both dimensions and centers it, cutting the
     * overflow equally from both sides. An input already at the exact target size is returned as
     * is.
     */
    public static Bitmap centerCrop(BitmapCache pool, Bitmap maybeCropped, int targetWidth,
            int targetHeight) {
        if (maybeCropped.getWidth() == targetWidth && maybeCropped.getHeight() == targetHeight) {
            return maybeCropped;
        }
        Matrix m = new Matrix();
        float scale;
        float dx;
        float dy;
        // Cross-multiplied aspect check: true means the source is relatively wider, so height sets
        // the scale. Example: 200x100 into 50x50 gives 10000 > 5000, scale 0.5, dx = 50 - 100 =
        // -50.
        if (maybeCropped.getWidth() * targetHeight > maybeCropped.getHeight() * targetWidth) {
            scale = (float) targetHeight / (float) maybeCropped.getHeight();
            dx = (float) targetWidth - (float) maybeCropped.getWidth() * scale;
            dy = 0.0F;
        } else {
            scale = (float) targetWidth / (float) maybeCropped.getWidth();
            dx = 0.0F;
            dy = (float) targetHeight - (float) maybeCropped.getHeight() * scale;
        }
        m.setScale(scale, scale);
        // Shifts by half the overflow, adding 0.5 before the int cast, which truncates toward
        // zero: dx -50 gives -24.5, a shift of -24.
        m.postTranslate((int) (dx * 0.5F + 0.5F), (int) (dy * 0.5F + 0.5F));
        Bitmap result = pool.obtain(targetWidth, targetHeight, getNonNullConfig(maybeCropped));
        copyHasAlpha(maybeCropped, result);
        drawWithMatrix(maybeCropped, result, m);
        return result;
    }

    /**
     * Scales uniformly so the whole source fits in the target box, possibly smaller in one
     * dimension. Returns the input if it already matches the target or the rounded scaled size
     * equals its own.
     */
    public static Bitmap fitCenter(BitmapCache pool, Bitmap toFit, int targetWidth,
            int targetHeight) {
        if (toFit.getWidth() == targetWidth && toFit.getHeight() == targetHeight) {
            if (Log.isLoggable("TransformationUtils", 2)) {
            }
            return toFit;
        }
        // The smaller ratio keeps both sides inside. Example: 400x200 into 100x100 gives min(0.25,
        // 0.5) = 0.25, so 100x50.
        float scale = Math.min((float) targetWidth / (float) toFit.getWidth(), (float) targetHeight / (float) toFit.getHeight());
        int width = Math.round((float) toFit.getWidth() * scale);
        int height = Math.round((float) toFit.getHeight() * scale);
        if (toFit.getWidth() == width && toFit.getHeight() == height) {
            if (Log.isLoggable("TransformationUtils", 2)) {
            }
            return toFit;
        }
        Bitmap toReuse = pool.obtain((int) ((float) toFit.getWidth() * scale), (int) ((float) toFit.getHeight() * scale), getNonNullConfig(toFit));
        copyHasAlpha(toFit, toReuse);
        if (Log.isLoggable("TransformationUtils", 2)) {
            toFit.getWidth();
            toFit.getHeight();
            toReuse.getWidth();
            toReuse.getHeight();
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        drawWithMatrix(toFit, toReuse, matrix);
        return toReuse;
    }

    /**
     * Only shrinks: a source within the target in both dimensions is returned unchanged, otherwise
     * fitCenter scales it down.
     */
    public static Bitmap centerInside(BitmapCache pool, Bitmap inBitmap, int targetWidth,
            int targetHeight) {
        if (inBitmap.getWidth() <= targetWidth && inBitmap.getHeight() <= targetHeight) {
            if (Log.isLoggable("TransformationUtils", 2)) {
            }
            return inBitmap;
        }
        if (Log.isLoggable("TransformationUtils", 2)) {
        }
        return fitCenter(pool, inBitmap, targetWidth, targetHeight);
    }

    public static void copyHasAlpha(Bitmap source, Bitmap destination) {
        destination.setHasAlpha(source.hasAlpha());
    }

    /**
     * Draws into a new bitmap sized to the transformed bounds; orientations needing no change
     * return the input.
     */
    public static Bitmap rotateImage(BitmapCache pool, Bitmap toOrient, int orientation) {
        if (!isExifOrientationRequired(orientation)) {
            return toOrient;
        }
        Matrix matrix = new Matrix();
        applyExifOrientation(orientation, matrix);
        RectF newRect = new RectF(0.0F, 0.0F, toOrient.getWidth(), toOrient.getHeight());
        // Yields the axis-aligned bounds after the transform. Example: 100x50 with orientation 6
        // maps to left -50, top 0, right 0, bottom 100, so the result is 50x100.
        matrix.mapRect(newRect);
        Bitmap result = pool.obtain(Math.round(newRect.width()), Math.round(newRect.height()), getNonNullConfig(toOrient));
        // Moves the transformed image back to the origin, a shift of 50 in x in the example; it
        // must follow mapRect, which measured bounds without it.
        matrix.postTranslate(-newRect.left, -newRect.top);
        result.setHasAlpha(toOrient.hasAlpha());
        drawWithMatrix(toOrient, result, matrix);
        return result;
    }

    /**
     * Fills a square of the smaller destination side and masks it to a circle. Example: 100x50
     * into 80x60 gives diameter 60, scale max(0.6, 1.2) = 1.2, scaled 120x60, left -30, top 0.
     */
    public static Bitmap circleCrop(BitmapCache pool, Bitmap inBitmap, int destWidth, int destHeight) {
        int diameter = Math.min(destWidth, destHeight);
        float radius = (float) diameter / 2.0F;
        float scaleX = (float) diameter / (float) inBitmap.getWidth();
        float scaleY = (float) diameter / (float) inBitmap.getHeight();
        float maxScale = Math.max(scaleX, scaleY);
        float scaledWidth = maxScale * (float) inBitmap.getWidth();
        float scaledHeight = maxScale * (float) inBitmap.getHeight();
        float left = ((float) diameter - scaledWidth) / 2.0F;
        float top = ((float) diameter - scaledHeight) / 2.0F;
        RectF destination = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Bitmap toTransform = ensureMutableConfig(pool, inBitmap);
        // The result always has alpha because the area outside the circle stays transparent.
        Bitmap result = pool.obtain(diameter, diameter, getTargetConfig(inBitmap));
        result.setHasAlpha(true);
        Lock lock = canvasLock;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // The circle must be drawn first; the SRC_IN paint then keeps bitmap pixels only
            // inside it.
            canvas.drawCircle(radius, radius, radius, circleMaskPaint);
            canvas.drawBitmap(toTransform, null, destination, srcInPaint);
            releaseCanvas(canvas);
        } finally {
            canvasLock.unlock();
        }
        // Only an intermediate copy is released; the caller's input never is.
        if (!toTransform.equals(inBitmap)) {
            pool.release(toTransform);
        }
        return result;
    }

    /**
     * Returns the input when its config equals the target config, else a same-size pool bitmap in
     * that config with the input drawn at the origin. A null config never matches, so it is always
     * copied.
     */
    private static Bitmap ensureMutableConfig(BitmapCache pool, Bitmap inBitmap) {
        Bitmap.Config targetConfig = getTargetConfig(inBitmap);
        if (targetConfig.equals(inBitmap.getConfig())) {
            return inBitmap;
        } else {
            Bitmap result = pool.obtain(inBitmap.getWidth(), inBitmap.getHeight(), targetConfig);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(inBitmap, 0.0F, 0.0F, null);
            return result;
        }
    }

    /**
     * Keeps RGBA_F16 on API 26 and above; every other config, including null, maps to ARGB_8888.
     */
    private static Bitmap.Config getTargetConfig(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 26 && Bitmap.Config.RGBA_F16.equals(bitmap.getConfig())) {
            return Bitmap.Config.RGBA_F16;
        } else {
            return Bitmap.Config.ARGB_8888;
        }
    }

    /**
     * Rounds all four corners with the given radius, which must be positive before any bitmap is
     * obtained.
     */
    public static Bitmap roundedCorners(BitmapCache pool, Bitmap inBitmap, final int roundingRadius) {
        common.Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        return applyRoundedCorners(pool, inBitmap, new ImageTransformations.RoundedCornerTransform() {
            @Override
            public void transform(Canvas canvas, Paint paint, RectF rectF) {
                canvas.drawRoundRect(rectF, (float) roundingRadius, (float) roundingRadius, paint);
            }
        });
    }

    /**
     * Paints the source through a clamped BitmapShader into whatever shape the callback draws,
     * keeping the source size; outside the shape stays transparent.
     */
    private static Bitmap applyRoundedCorners(BitmapCache pool, Bitmap inBitmap,
            ImageTransformations.RoundedCornerTransform roundedTransform) {
        Bitmap.Config config = getTargetConfig(inBitmap);
        Bitmap toTransform = ensureMutableConfig(pool, inBitmap);
        Bitmap result = pool.obtain(toTransform.getWidth(), toTransform.getHeight(), config);
        result.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        Lock lock = canvasLock;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Clears all pixels first so only the drawn shape ends up opaque.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            roundedTransform.transform(canvas, paint, rect);
            releaseCanvas(canvas);
        } finally {
            canvasLock.unlock();
        }
        if (!toTransform.equals(inBitmap)) {
            pool.release(toTransform);
        }
        return result;
    }

    private static void releaseCanvas(Canvas canvas) {
        canvas.setBitmap(null);
    }

    /**
     * A null config falls back to ARGB_8888 so the pool gets a concrete config.
     */
    private static Bitmap.Config getNonNullConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * The lock is released in finally even if drawing throws.
     */
    private static void drawWithMatrix(Bitmap inBitmap, Bitmap targetBitmap, Matrix matrix) {
        Lock lock = canvasLock;
        lock.lock();
        try {
            Canvas canvas = new Canvas(targetBitmap);
            canvas.drawBitmap(inBitmap, matrix, filterPaint);
            releaseCanvas(canvas);
        } finally {
            canvasLock.unlock();
        }
    }

    /**
     * Set calls replace the matrix, post calls add the mirror after the rotation; values outside 2
     * to 8 leave it unchanged.
     */
    static void applyExifOrientation(int exifOrientation, Matrix matrix) {
        switch (exifOrientation) {
            case 2:
                matrix.setScale(-1.0F, 1.0F);
                break;
            case 3:
                matrix.setRotate(180.0F);
                break;
            case 4:
                matrix.setRotate(180.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 5:
                matrix.setRotate(90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 6:
                matrix.setRotate(90.0F);
                break;
            case 7:
                matrix.setRotate(-90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 8:
                matrix.setRotate(-90.0F);
        }

    }

    /**
     * Rotation only: mirrored 4, 5 and 7 share the degrees of 3, 6 and 8; other values give 0.
     */
    public static int exifRotationDegrees(int exifOrientation) {
        int degrees;
        switch (exifOrientation) {
            case 3:
            case 4:
                degrees = 180;
                break;
            case 5:
            case 6:
                degrees = 90;
                break;
            case 7:
            case 8:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }

        return degrees;
    }

    /**
     * True exactly for 2 to 8, the values applyExifOrientation changes.
     */
    public static boolean isExifOrientationRequired(int exifOrientation) {
        boolean required;
        switch (exifOrientation) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                required = true;
                break;
            default:
                required = false;
        }

        return required;
    }

    interface RoundedCornerTransform {
        void transform(Canvas canvas, Paint paint, RectF bounds);
    }

    /**
     * Locking does nothing, tryLock always succeeds and conditions are unsupported.
     */
    static final class NoOpLock implements Lock {
        NoOpLock() {
        }

        @Override
        public void lock() {
        }

        @Override
        public void lockInterruptibly() throws InterruptedException {
        }

        @Override
        public boolean tryLock() {
            return true;
        }

        @Override
        public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
            return true;
        }

        @Override
        public void unlock() {
        }

        @Override
        public Condition newCondition() {
            throw new UnsupportedOperationException("Should not be called");
        }
    }
}
