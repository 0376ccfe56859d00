package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/** A Glide module's hook that registers its components (Glide's RegistersComponents). */
public interface RegistersComponents {
    void $values(Context context, Glide glide, Registry registry);
}
