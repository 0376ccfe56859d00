/*
 * Checks that ViewUtils.createImageButton loads a local image file into the button it returns and
 * sets the button's frame margins. The test writes a 6×4 red PNG to the cache directory and passes
 * its file URI to the method. It then checks the margins right away, and polls until the image
 * view holds a bitmap drawable whose size and colour match the file.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsImageTest {

    @Test
    public void createImageButtonLoadsTheFileThroughGlide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap source = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "button.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Of the margin arguments 1, 2, 3 and 4, the checks below show that the fourth becomes the
        // left margin and the second becomes the right margin.
        ImageView button = ViewUtils.createImageButton(app, file.toURI().toString(), 48, Gravity.TOP | Gravity.RIGHT, 1, 2, 3, 4);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        assertEquals(4, params.leftMargin);
        assertEquals(2, params.rightMargin);

        Drawable drawable = null;
        // The image arrives later, so the test polls up to 200 times with 25 ms sleeps, about 5
        // seconds, idling the main looper each time so a result posted there is applied.
        for (int i = 0; i < 200 && !(drawable instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            drawable = button.getDrawable();
        }
        assertNotNull(drawable);
        assertTrue(drawable instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
        // The width of 6 and the red pixel at (1, 1) show that the button holds the file's own
        // image and not a placeholder.
        assertEquals(6, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(1, 1));
    }
}
