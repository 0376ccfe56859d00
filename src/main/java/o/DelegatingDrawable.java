package o;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.ForwardingDrawable;

/**
 * Fresco's forwarding drawable: transform gives this
 * drawable's transform (Fresco's getTransform), applyTransform the parents' (getParentTransform).
 */
public class DelegatingDrawable extends ForwardingDrawable {
    public DelegatingDrawable(Drawable drawable) {
        super(drawable);
    }

    public void transform(Matrix matrix) {
        applyTransform(matrix);
    }

    protected void applyTransform(Matrix matrix) {
        getParentTransform(matrix);
    }

    @Override
    public void getTransform(Matrix matrix) {
        transform(matrix);
    }
}
