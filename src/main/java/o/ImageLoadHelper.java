package o;

import lib.BackgroundScheduler;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.dream11.dream11.DreamApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import java.util.concurrent.Callable;

public class ImageLoadHelper {

  private static AppLogger logger = new AppLogger(ImageLoadHelper.class);

  public static void loadImage(String imageUrl, ImageView image) {
    // Every failure, including Glide.with refusing a destroyed activity, is reported and
    // swallowed, so callers never see an exception.
    try {
      // On low memory the URL becomes an empty string instead of skipping the call, so a request
      // is still made into the view and replaces any earlier one.
      String url = !isMemoryAvailable(image.getContext()) ? "" : imageUrl;
      Glide.with(image.getContext()).load(url).into(image);
    } catch (Exception e) {
      CrashReporter.report(e);
    }
  }

  /**
   * Helper method to load an image URL into an ImageView, and track the load
   *
   * @param imageUrl     url of the image to load
   * @param image        ImageView to load this image into
   * @param shouldTrack  flag which says to track the event or not
   * @param eventCode    Event code used for tracking
   * @param trackingAttr Title to use when tracking the event
   */
  public static void loadImageWithTracking(String imageUrl, ImageView image, Boolean shouldTrack,
      String eventCode, String trackingAttr) {
    try {
      String url = !isMemoryAvailable(image.getContext()) ? "" : imageUrl;
      Glide.with(image.getContext()).load(url)
          .setListener(new ImageLoadListener() {
            @Override
            public boolean onReady(Object resource, ImageTarget target, boolean isFirstResource) {
              // Tracks only when shouldTrack is set and the view has a non-empty content
              // description, which becomes the tracked name.
              if (image.getContentDescription() != null &&
                      !image.getContentDescription().toString().isEmpty() &&
                  shouldTrack) {
                ImageEventTracker tracker = new ImageEventTracker();
                tracker.track(String.valueOf(image.getContentDescription()), eventCode,
                    trackingAttr);
              }
              return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, ImageTarget target) {
              return false;
            }
          }).into(image);
    } catch (Exception e) {
      CrashReporter.report(e);
    }
  }

  /**
   * Helper method to load an image URL into an ImageView, and track the load
   *
   * @param imageUrl     url of the image to load
   * @param image        ImageView to load this image into
   * @param shouldTrack  flag which says to track the event or not
   * @param eventCode    Event code used for tracking
   * @param trackingAttr Title to use when tracking the event
   * @param subTitle     extra attribute used for tracking
   */
  public static void loadImageWithTrackingExtras(String imageUrl, ImageView image,
      Boolean shouldTrack, String eventCode, String trackingAttr, String subTitle) {
    try {
      String url = !isMemoryAvailable(image.getContext()) ? "" : imageUrl;
      Glide.with(image.getContext()).load(url)
          .setListener(new ImageLoadListener() {
            @Override
            public boolean onReady(Object resource, ImageTarget target, boolean isFirstResource) {
              // Same tracking rule as loadImageWithTracking, with subTitle passed as an extra
              // attribute.
              if (image.getContentDescription() != null &&
                      !image.getContentDescription().toString().isEmpty() &&
                  shouldTrack) {
                ImageEventTracker tracker = new ImageEventTracker();
                tracker.track(String.valueOf(image.getContentDescription()), eventCode,
                    trackingAttr, subTitle);
              }
              return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, ImageTarget target) {
              return false;
            }
          }).into(image);
    } catch (Exception e) {
      CrashReporter.report(e);
    }
  }

  /**
   * @param context      of the activity
   * @param resourceId   id ofthe drawable resource
   * @param widgetToLoad ImageView/ Widget to load this drawable into
   */
  public static void setDrawableResource(Context context, int resourceId, ImageView widgetToLoad) {
    try {
      // On a null context or low memory the view keeps whatever drawable it already had.
      if (context != null && isMemoryAvailable(context)) {
        widgetToLoad.setImageDrawable(ContextCompat.getDrawable(context, resourceId));
      }
    } catch (Exception e) {
      CrashReporter.report(e);
    }
  }

  /**
   * Loads Images with Specific Width and Height
   *
   * @param context       Context
   * @param imageUrl      Image's remote url
   * @param widgetToLoad  ImageView/Widget
   * @param size          Width and Height value of the Image
   */
  public static void loadWithOverride(Context context, String imageUrl, ImageView widgetToLoad,
      int size) {
    if (context != null) {
      try {
        String url = !isMemoryAvailable(context) ? "" : imageUrl;
        // size is used for both width and height.
        Glide.with(context).load(url)
            .apply(new ImageOptions().override(size))
            .into(widgetToLoad);
      } catch (Exception e) {
        CrashReporter.report(e);
      }
    }
  }

  /**
   * Loads Images with Specific placeholder
   *
   * @param context         Context
   * @param imageUrl        Image's remote url
   * @param widgetToLoad    ImageView/Widget
   * @param placeholderDrawable     Placeholder (Drawable)
   */
  public static void loadWithPlaceholder(Context context, String imageUrl, ImageView widgetToLoad,
      Drawable placeholderDrawable) {
    if (context != null) {
      try {
        String url = !isMemoryAvailable(context) ? "" : imageUrl;
        Glide.with(context).load(url)
            .apply(new ImageOptions().placeholder(placeholderDrawable))
            .into(widgetToLoad);
      } catch (Exception e) {
        CrashReporter.report(e);
      }
    }
  }

  /**
   * Prefetches an image.
   *
   * @param context     Context
   * @param imageUrl    Image's remote url
   */
  public static void prefetch(Context context, String imageUrl) {
    if (context != null) {
      try {
        String url = !isMemoryAvailable(context) ? "" : imageUrl;
        // Loads with no target; submit only starts the request, and the result is shown nowhere.
        Glide.with(context).forPrefetch()
            .load(url).apply(new ImageOptions().cachePolicy(
                CachePolicy.PREFETCH))
            .submit();
      } catch (Exception e) {
        CrashReporter.report(e);
      }
    }
  }

  /**
   * Helper method to load an image URL into an ImageView, and track the load
   *
   * @param context      Context
   * @param imageUrl     url of the image to load
   * @param image        ImageView to load this image into
   * @param errorImage   Error Drawable
   * @param shouldTrack  flag which says to track the event or not
   * @param eventCode    Event code used for tracking
   * @param trackingAttr Title to use when tracking the event
   */
  public static void loadWithTracking(Context context, String imageUrl, ImageView image,
      Drawable errorImage, Boolean shouldTrack, String eventCode, String trackingAttr) {
    if (context != null) {
      try {
        String url = !isMemoryAvailable(context) ? "" : imageUrl;
        Glide.with(context).load(url)
            .apply(((ImageOptions) new ImageOptions().error(errorImage)).setFlag(true))
            .addListener(new ImageLoadListener() {
          @Override
          public boolean onReady(Object resource, ImageTarget target, boolean isFirstResource) {
            // Unlike loadImageWithTracking, this also needs a non-null eventCode before tracking.
            if (shouldTrack && image.getContentDescription() != null &&
                    !image.getContentDescription().toString().isEmpty() &&
                eventCode != null) {
              ImageEventTracker tracker = new ImageEventTracker();
              tracker.track(String.valueOf(image.getContentDescription()), eventCode, trackingAttr);
            }
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, ImageTarget target) {
            return false;
          }
        }).into(image);
      } catch (Exception e) {
        CrashReporter.report(e);
      }
    }
  }

  /**
   * Helper method to load an image URL into an ImageView, and track the load
   *
   * @param context      Context
   * @param imageUrl     url of the image to load
   * @param image        ImageView to load this image into
   * @param errorImage   Error Drawable
   * @param shouldTrack  flag which says to track the event or not
   * @param eventCode    Event code used for tracking
   * @param trackingAttr Title to use when tracking the event
   * @param subTitle     extra attribute used for tracking
   */
  public static void loadWithTrackingExtras(Context context, String imageUrl, ImageView image,
      Drawable errorImage, Boolean shouldTrack, String eventCode, String trackingAttr,
      String subTitle) {
    if (context != null) {
      try {
        String url = !isMemoryAvailable(context) ? "" : imageUrl;
        Glide.with(context).load(url)
            .apply(((ImageOptions) new ImageOptions().error(errorImage)).setFlag(true))
            .addListener(new ImageLoadListener() {
          @Override
          public boolean onReady(Object resource, ImageTarget target, boolean isFirstResource) {
            if (shouldTrack && image.getContentDescription() != null &&
                    !image.getContentDescription().toString().isEmpty() &&
                eventCode != null) {
              ImageEventTracker tracker = new ImageEventTracker();
              tracker.track(String.valueOf(image.getContentDescription()), eventCode, trackingAttr,
                  subTitle);
            }
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, ImageTarget target) {
            return false;
          }
        }).into(image);
      } catch (Exception e) {
        CrashReporter.report(e);
      }
    }
  }

  /**
   * Load and apply Size and Error resource
   *
   * @param context       Context
   * @param imageUrl      Image's remote url
   * @param widgetToLoad  ImageView/ Widget
   * @param size          Image's width & ,height
   * @param drawableError Error Drawable
   */
  public static void loadWithSizeAndError(Context context, String imageUrl, ImageView widgetToLoad,
      int size, int drawableError) {
    if (context != null) {
      try {
        String url = !isMemoryAvailable(context) ? "" : imageUrl;
        // drawableError is a resource id here, while the other loaders take an error Drawable.
        Glide.with(context).load(url)
            .apply(((ImageOptions) new ImageOptions().override(size)).error(drawableError))
            .into(widgetToLoad);
      } catch (Exception e) {
        CrashReporter.report(e);
      }
    }
  }

  /**
   * Load and apply Placeholder and Error resource with Glide CallBack
   *
   * @param context             Context
   * @param imageUrl            Image's remote url
   * @param widgetToLoad        ImageView/ Widget
   * @param placeholderDrawable Placeholder (Drawable)
   * @param drawableError       Error Drawable
   * @param actionCallback      Callback method
   */
  public static void loadWithCallback(Context context, String imageUrl, ImageView widgetToLoad,
      Drawable placeholderDrawable, Drawable drawableError, ActionCallback actionCallback) {
    if (context != null) {
      try {
        String url = !isMemoryAvailable(context) ? "" : imageUrl;
        Glide.with(context).load(url)
            .apply(((ImageOptions) new ImageOptions().placeholder(placeholderDrawable))
                .error(drawableError))
            .setListener(new ImageLoadListener() {
          @Override
          public boolean onReady(Object resource, ImageTarget target, boolean isFirstResource) {
            // Runs only after a successful load, never on failure; a null callback is allowed and
            // skipped.
            if (actionCallback != null) {
              actionCallback.execute();
            }
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, ImageTarget target) {
            return false;
          }
        }).into(widgetToLoad);
      } catch (Exception e) {
        CrashReporter.report(e);
      }
    }
  }

  /**
   * DEPRECATED: Use {@link #isMemoryAvailable(Context)} instead!
   */
  @Deprecated
  public static boolean hasMemory(Context c) {
    return isMemoryAvailable(c);
  }

  /**
   * Checks if there is enough (more than 5%) memory to initiate a new image load operation.
   *
   * @param c Context
   * @return true if there is enough memory available, false otherwise
   */
  public static boolean isMemoryAvailable(Context c) {
    boolean hasMemory = true;
    float threshold = 5.0f;
    long maxMemory = Runtime.getRuntime().maxMemory();
    long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    long availableMemory = maxMemory - usedMemory;
    // Rounds to the nearest whole percent. Example: maxMemory 256 MB and 245 MB used leave 11 MB;
    // 11 * 100 / 256 = 4.3, plus 0.5 gives 4.8, truncated to 4, which is at or below 5, so the
    // result is false.
    double availablePercentage = (availableMemory * 100.0 / maxMemory) + 0.5;
    int availableMemoryInt = (int) availablePercentage;

    // The threshold is inclusive, so anything that rounds to 5% counts as low. Each low reading
    // also trims Glide's memory cache, requests a GC and records a report, so every call on a low
    // heap has these side effects.
    if (availableMemoryInt <= threshold) {
      handleLowMemory(c);
      StringBuilder sb = new StringBuilder();
      sb.append("LOW MEMORY, ONLY ");
      sb.append(availableMemoryInt);
      sb.append("% AVAILABLE!");
      String message = sb.toString();
      CrashReporter.record(new Throwable(message));
      hasMemory = false;
    }

    return hasMemory;
  }

  private static void handleLowMemory(Context c) {
    AppLogger.log("HANDLING LOW MEMORY");
    // onLowMemory releases Glide's memory caches; System.gc only requests a collection and may
    // return before anything is freed.
    Glide.get(c).onLowMemory();
    System.gc();
  }

  /**
   * Clears Glide's disk cache and memory cache.
   *
   * @return combined result of both clear operations
   */
  public static AsyncValue<Boolean> preload() {
    final Context c = DreamApplication.getAppContext();

    // The combined value is true only if both callables return true; as written both always do, so
    // it marks the memory clear as done and the disk clear as started.
    return AsyncValue.combine(
        // clear disk cache on a separate thread
        AsyncValue.fromCallable((Callable<Boolean>) () -> {
          // clearDiskCache must not run on the main thread, so it gets its own thread. This
          // callable returns true as soon as the thread starts, before the disk cache is actually
          // cleared.
          new Thread(() -> Glide.get(c).clearDiskCache()).start();
          return true;
        }).runOn(BackgroundScheduler.get()), AsyncValue.fromCallable((Callable<Boolean>) () -> {
      Glide.get(c).clearMemory(); // clear memory cache
      return true;
        })
        .runOn(CallbackScheduler.get())
        .deliverOn(CallbackScheduler.get())
        , (b, b1) -> b && b1);
  }

  /**
   * Clears only the memory cache and always returns true.
   */
  static Boolean preloadCache(final Context c) throws Exception {
    Glide.get(c).clearMemory(); // clear memory cache
    return true;
  }

  /**
   * Same combination rule as the lambda given to AsyncValue.combine in preload.
   */
  static Boolean bothTrue(final Boolean b1, final Boolean b2) throws Exception {
    return b1 && b2;
  }

  /**
   * Helper method to load an image URL into an ImageView
   *
   * @param image        ImageView to load this image into
   * @param url          String URL to load into ImageView
   * @param shouldTrack  Flag which states if the image load should be tracked
   * @param eventCode    Event code for tracking (if applicable)
   * @param trackingAttr Event attribute (if applicable)
   */
  public static void loadImageWithFallback(ImageView image, String url, Drawable placeholder,
      Drawable errorImage, boolean shouldTrack, String eventCode, String trackingAttr) {
    // A null or empty URL shows the placeholder instead of loading. Clearing first cancels any
    // pending request that could otherwise overwrite the placeholder when it finishes. Without a
    // placeholder the view is left as it was.
    if (image.getContext() == null || url == null || url.isEmpty()) {
      if (image.getContext() != null && placeholder != null) {
        Glide.with(image.getContext()).clear(image);
        image.setImageDrawable(placeholder);
      }
      return;
    }
    // Cleared before every branch, including the local one, so a slow earlier load cannot land on
    // top.
    Glide.with(image.getContext()).clear(image);
    // Any URL containing http anywhere, or an android.resource URI, is loaded; anything else is
    // never fetched and shows the error drawable or a transparent image.
    if (!url.contains("http") && !url.startsWith("android.resource://")) {
      //set resources drawable
      if (image.getContext() != null && errorImage != null) {
        image.setImageDrawable(errorImage);
      } else {
        image.setImageResource(com.app.dream11Pro.R.drawable.transparent);
      }
    } else {
      // Branch order decides tracking. Both drawables: tracked only on success, with no eventCode
      // check. Placeholder only: never tracked. Error only: tracked with the eventCode check.
      // Neither: tracked via loadImageWithTracking.
      if (placeholder != null && errorImage != null) {
        loadWithCallback(image.getContext(), url, image, placeholder, errorImage,
            new ActionCallback() {
              @Override
              public void execute() {
                if (image.getContentDescription() != null &&
                        !image.getContentDescription().toString().isEmpty() &&
                    shouldTrack) {
                  ImageEventTracker tracker = new ImageEventTracker();
                  tracker.track(String.valueOf(image.getContentDescription()), eventCode,
                      trackingAttr);
                }
              }
            });
      } else if (placeholder != null) {
        loadWithPlaceholder(image.getContext(), url, image, placeholder);
      } else if (errorImage != null) {
        loadWithTracking(image.getContext(), url, image, errorImage, shouldTrack, eventCode,
            trackingAttr);
      } else {
        loadImageWithTracking(url, image, shouldTrack, eventCode, trackingAttr);
      }
    }
  }

  /**
   * Helper method to load an image URL into an ImageView
   *
   * @param image        ImageView to load this image into
   * @param url          String URL to load into ImageView
   * @param shouldTrack  Flag which states if the image load should be tracked
   * @param eventCode    Event code for tracking (if applicable)
   * @param trackingAttr Event attribute (if applicable)
   * @param subTitle     extra attribute used for tracking
   */
  public static void loadImageWithFallbackAndTracking(ImageView image, String url,
      Drawable placeholder, Drawable errorImage, boolean shouldTrack, String eventCode,
      String trackingAttr, String subTitle) {
    if (image.getContext() == null || url == null || url.isEmpty()) {
      if (image.getContext() != null && placeholder != null) {
        Glide.with(image.getContext()).clear(image);
        image.setImageDrawable(placeholder);
      }
      return;
    }
    Glide.with(image.getContext()).clear(image);
    if (!url.contains("http") && !url.startsWith("android.resource://")) {
      //set resources drawable
      if (image.getContext() != null && errorImage != null) {
        image.setImageDrawable(errorImage);
      } else {
        image.setImageResource(com.app.dream11Pro.R.drawable.transparent);
      }
    } else {
      // Same branch order as loadImageWithFallback, with subTitle added to each tracked event; the
      // placeholder-only branch is still untracked.
      if (placeholder != null && errorImage != null) {
        loadWithCallback(image.getContext(), url, image, placeholder, errorImage,
            new ActionCallback() {
              @Override
              public void execute() {
                if (image.getContentDescription() != null &&
                        !image.getContentDescription().toString().isEmpty() &&
                    shouldTrack) {
                  ImageEventTracker tracker = new ImageEventTracker();
                  tracker.track(String.valueOf(image.getContentDescription()), eventCode,
                      trackingAttr, subTitle);
                }
              }
            });
      } else if (placeholder != null) {
        loadWithPlaceholder(image.getContext(), url, image, placeholder);
      } else if (errorImage != null) {
        loadWithTrackingExtras(image.getContext(), url, image, errorImage, shouldTrack, eventCode,
            trackingAttr, subTitle);
      } else {
        loadImageWithTrackingExtras(url, image, shouldTrack, eventCode, trackingAttr, subTitle);
      }
    }
  }

  /**
   * @param image           image view
   * @param url             (resource or drawable URI)
   * @param placeholder     for placeholder drawable
   * @param errorDrawable error drawable if error occurs
   */
  public static void loadImageWithDrawables(ImageView image, String url, Drawable placeholder,
      Drawable errorDrawable) {
    // Unlike the fallback loaders, no pending request is cleared, either on the empty-URL path or
    // before loading.
    if (image.getContext() == null || url == null || url.isEmpty()) {
      if (image.getContext() != null && placeholder != null) {
        image.setImageDrawable(placeholder);
      }
      return;
    }
    // Non-remote strings are loaded as a local URI or file path instead of being replaced by the
    // error drawable.
    if (!url.contains("http") && !url.startsWith("android.resource://")) {
      // not a remote url, load it as a local uri or file
      loadImageSafely(image.getContext(), url, image, placeholder, errorDrawable);
    } else {
      if (placeholder != null && errorDrawable != null) {
        loadWithCallback(image.getContext(), url, image, placeholder, errorDrawable, null);
      } else if (placeholder != null) {
        loadWithPlaceholder(image.getContext(), url, image, placeholder);
      } else if (errorDrawable != null) {
        // Tracking is switched off, so only the error drawable handling of loadWithTracking is
        // used.
        loadWithTracking(image.getContext(), url, image, errorDrawable, false, null, "");
      } else {
        loadImage(url, image);
      }
    }
  }

  public static void loadWithTransforms(ImageView image, String url, Drawable placeholder,
      Drawable errorImage,
      int roundedRadius) {
    if (image.getContext() == null || url == null || url.isEmpty()) {
      if (image.getContext() != null && placeholder != null) {
        Glide.with(image.getContext()).clear(image);
        image.setImageDrawable(placeholder);
      }
      return;
    }
    Glide.with(image.getContext()).clear(image);
    ImageOptions options = new ImageOptions();
    if (errorImage != null) {
      options.error(errorImage);
    }
    if (placeholder != null) {
      options.placeholder(placeholder);
    }
    // A radius of zero or less applies no transform at all, not even the center crop. Cropping
    // comes first so the corners are rounded on the cropped bounds.
    if (roundedRadius > 0) {
      options.transform(new CenterCropTransform(), new RadiusTransform(roundedRadius));
    }
    // This loader skips the memory check and has no catch, so exceptions from Glide reach the
    // caller.
    Glide.with(image.getContext()).load(url).apply(options).into(image);
  }

  public static void loadImageSafely(Context context, String imageUrl, ImageView image,
      Drawable placeholder, Drawable errorImage) {
    if (context != null) {
      try {
        // loadFile repeats the memory check, so on a still-low heap it returns without loading and
        // the view keeps its current image.
        String url = !isMemoryAvailable(context) ? "" : imageUrl;
        loadFile(image, url, errorImage, placeholder);
      } catch (Exception e) {
        CrashReporter.report(e);
      }
    }
  }

  public static void loadBackground(final ImageView view, String imageUrl, final Drawable placeholder,
      final Drawable errorImage) {
    try {
      // A null URL skips loading and sets only the error background, if any; an empty URL still
      // goes through Glide.
      if (imageUrl == null) {
        if (errorImage != null) {
          view.setBackground(errorImage);
        }
        return;
      }
      String url = !isMemoryAvailable(view.getContext()) ? "" : imageUrl;
      Glide.with(view.getContext()).asBitmap().load(url).intoTarget(
          new BackgroundTarget() {

            @Override
            public void onResourceReady(Object resource, LoadTransition transition) {
              // Mirror tiling on both axes repeats a bitmap smaller than the view, flipped at each
              // edge, instead of stretching it.
              BitmapDrawable drawable = new BitmapDrawable(view.getContext().getResources(), (Bitmap) resource);
              drawable.setTileModeX(Shader.TileMode.MIRROR);
              drawable.setTileModeY(Shader.TileMode.MIRROR);
              view.setBackground(drawable);
            }

            @Override
            public void onError(Drawable drawable) {
              if (errorImage != null) {
                view.setBackground(errorImage);
              }
            }

            @Override
            public void onPlaceholder(Drawable drawable) {
              if (placeholder != null) {
                view.setBackground(placeholder);
              }
            }
          });
    } catch (Exception e) {
      CrashReporter.report(e);
    }
  }

  public static void loadFile(ImageView view, String path, Drawable errorImage, Drawable placeholder) {
    // Unlike the other loaders, failures here are swallowed without a report.
    try {
      if (view == null) {
        return;
      }
      if (!isMemoryAvailable(view.getContext())) {
        return;
      }
      Uri uri;
      // Strings StringChecks accepts as a URI are parsed directly; anything else is taken as a
      // file path.
      if (StringChecks.isUri(path)) {
        uri = Uri.parse(path);
      } else {
        File file = new File(path);
        uri = Uri.fromFile(file);
      }
      ImageOptions options = new ImageOptions();
      if (errorImage != null) {
        options.error(errorImage);
      }
      if (placeholder != null) {
        options.placeholder(placeholder);
      }
      // The current time as signature gives each call a new cache key, so a file rewritten at the
      // same path is loaded again instead of served from cache; calls in different milliseconds
      // never share an entry.
      String time = String.valueOf(System.currentTimeMillis());
      options.signature(new CacheSignature(time));
      Glide.with(view.getContext()).load(uri).apply(options).into(view);
    } catch (Exception e) {
      //fail silently
    }
  }

  public static void loadDrawable(Context context, String url, final int size,
      final ImageCallback<Drawable> callback) {
    // Any failed precondition returns without calling the callback, so the caller gets neither
    // success nor failure. The drawable is requested at size by size.
    if (context == null || !isMemoryAvailable(context) || StringChecks.isEmpty((CharSequence) url) || callback == null) {
      return;
    }
    Glide.with(context).load(url).setListener(new ImageLoadListener() {
          @Override
          public boolean onReady(Object resource, ImageTarget target, boolean isFirstResource) {
            callback.onDrawableLoadSuccess((Drawable) resource);
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, ImageTarget target) {
            callback.onDrawableLoadFailed();
            return false;
          }
        })
        .fetch(size, size);
  }

  public static void loadBitmap(Context context, String url, final ImageCallback<Bitmap> callback) {
    if (callback == null) {
      return;
    }
    // Here failed preconditions do report onDrawableLoadFailed; only a null callback returns
    // silently.
    if (context == null || !isMemoryAvailable(context) || StringChecks.isEmpty((CharSequence) url)) {
      callback.onDrawableLoadFailed();
      return;
    }
    Glide.with(context).asBitmap().load(url)
        .setListener(new ImageLoadListener() {
          @Override
          public boolean onReady(Object resource, ImageTarget target, boolean isFirstResource) {
            callback.onDrawableLoadSuccess((Bitmap) resource);
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, ImageTarget target) {
            callback.onDrawableLoadFailed();
            return false;
          }
        })
        .submit();
  }

  /**
   * Load bitmap from url with size options
   *
   * @param context  context
   * @param imageUrl image url
   * @param callback to get the actual result
   */
  public static void loadBitmapWithOptions(Context context, String imageUrl,
      final ImageCallback<Bitmap> callback) {
    // Same contract as loadBitmap, but the request always uses ImageOptionsFactory.ofSize(96)
    // rather than a caller-chosen size.
    if (callback == null) {
      return;
    }
    if (context == null || !isMemoryAvailable(context) || StringChecks.isEmpty((CharSequence) imageUrl)) {
      callback.onDrawableLoadFailed();
      return;
    }
    ((ImageRequest) ((ImageRequest) Glide.with(context).asBitmap().load(imageUrl)
        .withOptions(ImageOptionsFactory.ofSize(96))).build())
        .setListener(new ImageLoadListener() {
          @Override
          public boolean onReady(Object resource, ImageTarget target, boolean isFirstResource) {
            callback.onDrawableLoadSuccess((Bitmap) resource);
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, ImageTarget target) {
            callback.onDrawableLoadFailed();
            return false;
          }
        })
        .submit();
  }

  public interface ActionCallback {

    void execute();
  }

  /**
   * T is the loaded type, Drawable or Bitmap; the method names say Drawable in both cases.
   */
  public interface ImageCallback<T> {

    void onDrawableLoadSuccess(T drawable);

    void onDrawableLoadFailed();
  }
}
