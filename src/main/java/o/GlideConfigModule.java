/*
 * Abstract base that implements RegistersComponents with an empty $values, so it registers nothing
 * with Glide.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;

public abstract class GlideConfigModule implements RegistersComponents {
    @Override
    public void $values(Context context, Glide glide, com.bumptech.glide.Registry registry) {
    }
}
