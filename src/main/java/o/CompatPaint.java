/*
 * Paint subclass whose constructors can set flags and a PorterDuff transfer mode; alpha is clamped
 * and text locale changes are ignored.
 */
package o;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int i) {
        super(i);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int i, PorterDuff.Mode mode) {
        super(i);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override // android.graphics.Paint
    public void setAlpha(int i) {
        // Below API 30 alpha goes into the color's top byte: 300 clamps to 255, is shifted left 24
        // bits and is ORed with the RGB bits kept by mask 0xFFFFFF.
        if (Build.VERSION.SDK_INT < 30) {
            setColor((androidx.core.math.MathUtils.clamp(i, 0, 255) << 24) | (getColor() & 16777215));
        } else {
            super.setAlpha(androidx.core.math.MathUtils.clamp(i, 0, 255));
        }
    }

    // Locale changes are ignored.
    @Override // android.graphics.Paint
    public void setTextLocales(LocaleList localeList) {
    }
}
