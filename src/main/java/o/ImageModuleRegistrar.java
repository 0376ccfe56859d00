package o;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.InputStream;

public final class ImageModuleRegistrar extends AppGlideModuleBase {
  @Override public void registerComponents(Context context, Glide glide,
      com.bumptech.glide.Registry registry) {
    // Lets Glide load ImageSource models as InputStream through ImageSourceLoader.StreamFactory.
    registry.valueOf(ImageSource.class, InputStream.class, new ImageSourceLoader.StreamFactory());
  }
}
