/*
 * Static helpers shared by the flow views: view rectangles, dp and pixel conversion from the
 * system display metrics, content size with a screen-size fallback, and visibility checks against
 * inset margins. Images load through Glide either straight into an ImageView or as a preload with
 * main-thread callbacks. Other helpers create and lay out small image buttons in a FrameLayout,
 * probe the largest AVC decoder resolution, build local file paths from a URL's extension and fill
 * user-property placeholders in text. Most helpers catch exceptions, print them and return a
 * fallback.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This is a class that contains utility functions for views
 */
public final class ViewUtils {

    /**
     * Uses measured size, so a view not yet measured yields a zero-size rectangle at its location.
     */
    public static RectF getRectOnScreen(View v) {
        int location[] = new int[2];
        v.getLocationOnScreen(location);
        return new RectF(location[0], location[1],
                location[0] + v.getMeasuredWidth(),
                location[1] + v.getMeasuredHeight());
    }

    /**
     * Same as getRectOnScreen but relative to the view's window.
     */
    public static RectF getRectInWindow(View v) {
        int location[] = new int[2];
        v.getLocationInWindow(location);
        return new RectF(location[0], location[1],
                location[0] + v.getMeasuredWidth(),
                location[1] + v.getMeasuredHeight());
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Uses the system density, not a context's, e.g. density 2.75 turns 16 dp into 44 px.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Only the five single constants are accepted; BOTTOM and CENTER both map to 1, and
     * Gravity.LEFT, RIGHT or combined flags throw, since START and END are distinct values.
     */
    public static int gravityToCode(int gravity) {
        switch (gravity) {
            case Gravity.TOP:
                return 3;
            case Gravity.BOTTOM:
                return 1;
            case Gravity.START:
                return 2;
            case Gravity.END:
                return 0;
            case Gravity.CENTER:
                return 1;
            default:
                throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
        }
    }

    /**
     * Resolves the Activity directly or through ContextUnwrapper and returns the root view width;
     * any exception on the way falls back to the screen width, but a view not yet laid out returns
     * 0.
     */
    public static int getContentWidth(Context context) {
        try {
            return (context instanceof Activity ? (Activity) context : ContextUnwrapper.getActivity(context)).getWindow()
                    .getDecorView().findViewById(android.R.id.content).getRootView().getWidth();
        } catch (Exception e) {
            return getScreenWidth();
        }
    }

    public static int getContentHeight(Context context) {
        try {
            return (context instanceof Activity ? (Activity) context : ContextUnwrapper.getActivity(context)).getWindow()
                    .getDecorView().findViewById(android.R.id.content).getRootView().getHeight();
        } catch (Exception e) {
            return getScreenHeight();
        }
    }

    /**
     * The second-to-last dot-separated part becomes the key and the last part the second value,
     * e.g. "a.b.c" gives ("b", "c"). Fewer than two parts returns null, and split drops trailing
     * empties, so "abc." also returns null.
     */
    public static Pair<String, String> splitKeyPair(String keyPair) {
        String[] parts = keyPair.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        String key = parts[parts.length - 2];
        if (key.length() > 64) {
            // Keeps only the last 64 characters before trimming and stripping, so the result can
            // end up shorter than 64.
            key = key.substring(key.length() - 64);
        }
        key = key.trim().replaceAll("[/\\-:]",""); // Strip out slashes, dashes and colons
        String initVector = parts[parts.length - 1];
        return Pair.create(key, initVector);
    }

    /**
     * Offsets are four dp values in top, right, bottom, left order; any other length leaves all
     * margins 0. Returns false only when the rectangle lies wholly outside the inset area, so
     * partial overlap or touching an edge counts as on screen.
     */
    public static boolean isRectOnScreen(Activity activity, RectF rect, JSONArray offsets) {
        int marginTop = 0, marginRight = 0, marginBottom = 0, marginLeft = 0;
        try {
            if (offsets != null && offsets.length() == 4) {
                marginTop = (int) dpToPx(offsets.getInt(0));
                marginRight = (int) dpToPx(offsets.getInt(1));
                marginBottom = (int) dpToPx(offsets.getInt(2));
                marginLeft = (int) dpToPx(offsets.getInt(3));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // right of rect is left of the left margin
        if (rect.right < marginLeft) {
            return false;
        }

        // bottom of rect is above the top margin
        if (rect.bottom < marginTop) {
            return false;
        }

        // left of rect is beyond the right margin
        if (rect.left > getContentWidth(activity) - marginRight) {
            return false;
        }

        // top of rect is below the bottom margin
        if (rect.top > getContentHeight(activity) - marginBottom) {
            return false;
        }

        return true;
    }

    public static int getColorCompat(Context context, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorResId);
        }
        return context.getResources().getColor(colorResId);
    }

    public interface LoadCallback {
        void onReady();
        void onFailed();
    }

    public static void loadImageInto(String imageUrl, Context context, ImageView target) {
        try {
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image loads at full size;
            // lock makes the options immutable.
            RequestOptions opts = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).lock();
            Glide.with(context).load(imageUrl).apply(opts).into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * submit() loads without a view target; results are posted to the main looper, and returning
     * false from the listener lets Glide continue its normal handling. A null callback just
     * preloads.
     */
    public static void loadImage(String imageUrl, Context context, LoadCallback callback) {
        try {
            RequestOptions opts = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).lock();
            RequestBuilder<Drawable> request = Glide.with(context).load(imageUrl).apply(opts).priority(Priority.HIGH);
            request.listener(new RequestListener<Drawable>(){
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable(){
                            @Override
                            public void run() {
                                callback.onFailed();
                            }
                        });
                    }
                    return false;
                }
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return notifyReady();
                }
                public boolean notifyReady() {
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onReady();
                            }
                        });
                    }
                    return false;
                }
            }).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null or empty URL. Margins come in top, right, bottom, left order and are
     * reordered for setMargins, which takes left first.
     */
    public static ImageView createImageButton(Context context, String imageUrl, int size, int gravity, int marginTop, int marginRight, int marginBottom, int marginLeft) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return null;
        }
        ImageView imageButton = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = gravity;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        imageButton.setLayoutParams(params);
        loadImageInto(imageUrl, context, imageButton);
        imageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageButton;
    }

    public static void layoutImageButton(View imageButton, int size, int marginTop, int marginRight, int marginBottom, int marginLeft) {
        // The view must already have FrameLayout params, as createImageButton sets, or the cast
        // fails.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageButton.getLayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        imageButton.setLayoutParams(params);
    }

    /**
     * Starts from 1280x720 and raises each dimension to the largest upper bound among AVC
     * decoders, so width and height may come from different codecs; any exception keeps the values
     * reached so far.
     */
    public static android.util.Pair<Integer, Integer> getMaxVideoResolution() {
        int maxHeight = 720; // use 720p as the minimum standard for video
        int maxWidth = 1280;
        try {
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            for (MediaCodecInfo mediaCodecInfo : mediaCodecList.getCodecInfos()) {
                if (!mediaCodecInfo.isEncoder()) {
                    for (String str : mediaCodecInfo.getSupportedTypes()) {
                        if (str.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                            MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(str);
                            MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                            if (videoCapabilities.getSupportedWidths().getUpper() > maxWidth) {
                                maxWidth = videoCapabilities.getSupportedWidths().getUpper();
                            }
                            if (videoCapabilities.getSupportedHeights().getUpper() > maxHeight) {
                                maxHeight = videoCapabilities.getSupportedHeights().getUpper();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new android.util.Pair<>(maxWidth, maxHeight);
    }

    /**
     * Takes the text after the last dot as the extension and appends it to a fixed file name in
     * the app files directory, e.g. "clip.mp4" gives that name plus ".mp4"; null or dot-free input
     * returns null.
     */
    public static String buildDbcPath(Context context, String baseUrl) {
        if (baseUrl == null) {
            return null;
        }
        String[] baseUrlParts = baseUrl.split("\\.");
        if (baseUrlParts.length < 2) {
            return null;
        }
        String extension = baseUrl.split("\\.")[baseUrlParts.length - 1];
        return context.getFilesDir() + "/DBC6AF5D1." + extension;
    }

    /**
     * Same as buildDbcPath with a different fixed file name.
     */
    public static String buildFcdPath(Context context, String baseUrl) {
        if (baseUrl == null) {
            return null;
        }
        String[] baseUrlParts = baseUrl.split("\\.");
        if (baseUrlParts.length < 2) {
            return null;
        }
        String extension = baseUrl.split("\\.")[baseUrlParts.length - 1];
        return context.getFilesDir() + "/FCD9AHG11." + extension;
    }

    public static void removeLayoutListener(View viewTarget, ViewTreeObserver.OnGlobalLayoutListener listener) {
        viewTarget.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void setViewX(View view, int x) {
        view.setX(x);
    }

    public static void setViewY(View view, int y) {
        view.setY(y);
    }

    /**
     * With no layout params, new ones take the view's current height, which is 0 before layout.
     */
    public static void setViewWidth(View view, float width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            params.width = (int) width;
        }
        view.setLayoutParams(params);
    }

    /**
     * Matches {{ user.NAME }} with an optional | default: followed by a quoted string or number,
     * and collects each trimmed NAME in order with duplicates kept, e.g. "Hi {{ user.first_name |
     * default: \"there\" }}" gives [first_name]. A null input throws inside and returns the empty
     * list.
     */
    public static List<String> extractUserPlaceholders(String inputString) {
        List<String> placeholders = new ArrayList<>();
        try {
            Pattern pattern = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}");
            Matcher matcher = pattern.matcher(inputString);

            while (matcher.find()) {
                String placeholder = matcher.group(1).trim();
                placeholders.add(placeholder);
            }
            return placeholders;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return placeholders;
    }

    /**
     * A non-null map value wins over the default; a quoted default loses its quotes and a numeric
     * one is used as written. quoteReplacement keeps $ and backslashes literal. Returns null when
     * any placeholder has neither a default nor a non-null map value, or on any exception.
     */
    public static String replaceUserPlaceholders(String input, Map<String, String> userPropertyDict) {
        try {
            Pattern pattern = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}");
            Matcher matcher = pattern.matcher(input);
            StringBuffer result = new StringBuffer();

            // Replace each matched placeholder with the user property or default value
            while (matcher.find()) {
                // placeholder to look for in the user property dict
                String placeholder = matcher.group(1).trim();
                // default value if placeholder is not found in user properties
                String defaultValue = matcher.group(3);
                // Only a default wrapped in double quotes is unwrapped.
                if (defaultValue != null
                        && defaultValue.startsWith("\"")
                        && defaultValue.endsWith("\"")) {
                    // Remove leading and trailing double quotes from the default value
                    defaultValue = defaultValue.substring(1, defaultValue.length() - 1);
                }
                String valueToReplace = defaultValue;
                // default value is unspecified
                if (defaultValue == null &&
                        (!userPropertyDict.containsKey(placeholder) || userPropertyDict.get(placeholder) == null)) {
                    // Any text built so far is discarded.
                    return null;
                }
                // Check if the placeholder exists in the map
                if (userPropertyDict.containsKey(placeholder)) {
                    valueToReplace = userPropertyDict.get(placeholder);
                }
                if (valueToReplace != null) {
                    matcher.appendReplacement(result, Matcher.quoteReplacement(valueToReplace));
                } else if (userPropertyDict.containsKey(placeholder) && userPropertyDict.get(placeholder) != null) {
                    matcher.appendReplacement(result,"");
                } else if (defaultValue != null) {
                    matcher.appendReplacement(result, Matcher.quoteReplacement(defaultValue));
                }
            }
            // Copies the text after the last match; with no placeholders the input comes back
            // unchanged.
            matcher.appendTail(result);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
