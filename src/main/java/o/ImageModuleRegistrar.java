/*
 * Glide module that lets Glide load React Native ImageSource models, by appending a loader factory
 * that produces an InputStream for each ImageSource.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;
import com.facebook.react.views.imagehelper.ImageSource;

import java.io.InputStream;

public final class ImageModuleRegistrar extends AppGlideModule {
  @Override public void registerComponents(Context context, Glide glide,
      com.bumptech.glide.Registry registry) {
    registry.append(ImageSource.class, InputStream.class, new ImageSourceLoader.StreamFactory());
  }
}
