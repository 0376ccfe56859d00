/*
 * Resolves a FontSpec to a Typeface and hands it to a TypefaceCallback, trying a process-wide
 * in-memory cache, then bundled assets or font resources, then either a download from the spec's
 * URL or the Google Play services font provider. Cache and asset hits call back synchronously
 * inside load, while downloads and provider requests call back later. Asset results are cached
 * under the family name and downloads under the URL; provider results are not cached. Failures in
 * each path end with the callback receiving null.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class FontCache {

    /**
     * Created by getInstance on first use and shared by every static method here.
     */
    public static FontCache instance;

    /**
     * Keys are either a family name or a font URL, since getCachedTypeface checks both; a failed
     * download stores null under its URL.
     */
    public Map<String, Typeface> typefaces;
    public FontCache(){
        typefaces = new HashMap<>();
    }

    public static FontCache getInstance(){
        if (instance == null)
            instance = new FontCache();

        return instance;
    }

    /**
     * A null callback makes this a no-op. For a valid spec the order is cache, assets, then
     * remote. A non-empty fontUrl picks the download path and an empty one the provider, so the
     * two remote sources are never both tried.
     */
    public static void load(Context context, FontSpec fontSpec, TypefaceCallback typefaceCallback) {
        if (typefaceCallback == null)
            return;

        if (context == null || fontSpec == null || !fontSpec.isValid()) {
            typefaceCallback.onTypefaceLoaded(null);
            return;
        }

        Typeface fontTypeface = getCachedTypeface(fontSpec);
        if (fontTypeface != null) {
            typefaceCallback.onTypefaceLoaded(fontTypeface);
            return;
        }

        fontTypeface = loadFromAssets(context, fontSpec);
        if (fontTypeface != null) {
            getInstance().typefaces.put(fontSpec.family, fontTypeface);
            typefaceCallback.onTypefaceLoaded(fontTypeface);
            return;
        }

        if (!fontSpec.fontUrl.equals("")) {
            downloadFont(context, fontSpec, typefaceCallback);
        } else {
            fetchFromProvider(context, fontSpec, typefaceCallback);
        }
    }

    /**
     * Family takes priority over URL: when both are cached, the family entry is returned. A URL
     * entry holding null from a failed download returns null, just like a miss.
     */
    public static Typeface getCachedTypeface(FontSpec fontSpec) {
        if (fontSpec == null)
            return null;

        if (getInstance().typefaces.containsKey(fontSpec.family)) {
            return getInstance().typefaces.get(fontSpec.family);
        }

        if (getInstance().typefaces.containsKey(fontSpec.fontUrl)) {
            return getInstance().typefaces.get(fontSpec.fontUrl);
        }

        return null;
    }

    public static Typeface loadFromAssets(Context context, FontSpec fontSpec) {
        Typeface fontTypeface = null;
        if (fontSpec == null || context == null || fontSpec.family.equals(""))
            return null;

        // Example: family Lato is tried as fonts/Lato.ttf, then fonts/Lato.otf, then as a font
        // resource named Lato in the app package.
        String assetPath = "fonts/" + fontSpec.family;

        // createFromAsset throws for a missing asset; catching it lets the next format be tried.
        try {
            fontTypeface = Typeface.createFromAsset(context.getAssets(), assetPath + ".ttf");
            if (fontTypeface != null) {
                return fontTypeface;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            fontTypeface = Typeface.createFromAsset(context.getAssets(), assetPath + ".otf");
            if (fontTypeface != null) {
                return fontTypeface;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // getIdentifier returns 0 for an unknown name, so the getFont lookup fails and is
            // caught below.
            int fontId = context.getResources().getIdentifier(fontSpec.family, "font", context.getPackageName());
            fontTypeface = ResourcesCompat.getFont(context, fontId);
            if (fontTypeface != null)
                return fontTypeface;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fontTypeface;
    }

    /**
     * BOLD in styles maps to weight 700 and ITALIC to italic 1.0, and a positive fontSpec.weight
     * overrides the style weight. Example: family Roboto with styles BOLD and ITALIC and no weight
     * gives name=Roboto&weight=700&italic=1.0&besteffort=true.
     */
    public static void fetchFromProvider(Context context, FontSpec fontSpec, final TypefaceCallback callback){
        try {
            String fontName = fontSpec.family;
            Boolean besteffort = true;

            Integer weight = null;
            if (fontSpec.styles.contains("BOLD"))
                weight = 700;
            Float italic = null;
            if (fontSpec.styles.contains("ITALIC"))
                italic = 1.0f;

            if (fontSpec.weight != null && fontSpec.weight > 0)
                weight = fontSpec.weight;

            String query = buildQuery(fontName, null, weight, italic, besteffort);

            // The no-argument Handler binds to the calling thread's Looper, so this path must be
            // entered on a Looper thread; success results are reposted to it.
            final Handler handler = new Handler();
            final FontRequest request = new FontRequest(
                    "com.google.android.gms.fonts",
                    "com.google.android.gms",
                    query,
                    com.app.dream11Pro.R.array.com_google_android_gms_fonts_certs_plotline);

            FontsContractCompat.requestFont(context, request, new FontsContractCompat.FontRequestCallback() {
                @Override
                public void onTypefaceRetrieved(final Typeface typeface) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the callback throws, it is called a second time with null.
                            try {
                                callback.onTypefaceLoaded(typeface);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onTypefaceLoaded(null);
                            }
                        }
                    });
                }

                @Override
                public void onTypefaceRequestFailed(int reason) {
                    // Failure is reported directly, without the repost used on success.
                    callback.onTypefaceLoaded(null);
                }
            }, handler);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onTypefaceLoaded(null);
        }
    }

    /**
     * Returns the bare font name only when all four options are null. Otherwise it builds
     * name=<font> and appends weight, width, italic and besteffort in that order, skipping nulls.
     * fetchFromProvider always passes besteffort, so it always gets the key=value form.
     */
    public static String buildQuery(String fontName, Float width, Integer weight, Float italic, Boolean besteffort) {
        if (weight == null && width == null && italic == null && besteffort == null)
            return fontName;
        StringBuilder builder = new StringBuilder("name=" + fontName);
        if (weight != null) {
            builder.append("&weight=").append(weight);
        }
        if (width != null) {
            builder.append("&width=").append(width);
        }
        if (italic != null) {
            builder.append("&italic=").append(italic);
        }
        if (besteffort != null) {
            builder.append("&besteffort=").append(besteffort);
        }
        return builder.toString();
    }

    public static void downloadFont(Context context, FontSpec fontSpec, final TypefaceCallback callback) {
        try {
            String urlString = fontSpec.fontUrl;
            FontDownloadTask task = new FontDownloadTask(context, urlString, callback);
            // The thread pool executor lets several downloads run at once instead of queuing on
            // the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onTypefaceLoaded(null);
        }
    }

    /**
     * Fetches a font file off the main thread and delivers the Typeface, or null on any failure,
     * through onPostExecute.
     */
    public static class FontDownloadTask extends AsyncTask<Object, Object, Typeface> {
        public Context context;
        public String url;
        public TypefaceCallback callback;

        public FontDownloadTask(Context context, String url, TypefaceCallback callback) {
            super();
            this.context = context;
            this.url = url;
            this.callback = callback;
        }

        public Typeface downloadTypeface() {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(this.url);
                // The stream is opened before the name is resolved, so the finally block also
                // closes it on the early null returns.
                input = new BufferedInputStream(url.openStream());

                Pair<String, String> nameType = FontFileResolver.resolve(this.url);
                if (nameType == null) {
                    return null;
                }
                String fileName = nameType.first;
                String fileType = nameType.second;
                if (fileType == null || fileName == null || fileName.isEmpty()) {
                    return null;
                }
                // The resolved name and type become the temp file's prefix and suffix in the cache
                // directory; a prefix under three characters makes createTempFile throw, which the
                // catch turns into null.
                File fontFile = File.createTempFile(fileName, fileType, context.getCacheDir());
                output = new FileOutputStream(fontFile);

                byte data[] = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
                // Closing before createFromFile ensures every byte is written; the second close in
                // finally has any error swallowed by closeQuietly.
                output.close();
                input.close();

                return Typeface.createFromFile(fontFile);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }

            return null;
        }

        private static void closeQuietly(Closeable closeable) {
            if (closeable == null)
                return;
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }

        @Override
        public Typeface doInBackground(Object... objects) {
            return downloadTypeface();
        }

        @Override
        public void onPostExecute(Typeface typeface) {
            deliverResult(typeface);
        }

        public void deliverResult(Typeface typeface) {
            super.onPostExecute(typeface);
            // Runs on the main thread; the result is cached under the URL even when null, then
            // passed to the callback.
            FontCache.getInstance().typefaces.put(this.url, typeface);
            if (callback != null) callback.onTypefaceLoaded(typeface);
        }
    }

    public interface TypefaceCallback {
        void onTypefaceLoaded(Typeface tf);
    }
}
