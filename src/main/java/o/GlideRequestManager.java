/*
 * Specialises Glide's RequestManager so that every builder it hands out is typed as GlideRequest.
 * as(Class) is the one place where a GlideRequest is created. The other as* and load methods
 * delegate to the base class and cast its result. Request options are wrapped into GlideOptions
 * before they reach the base class.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode callback, Context context) {
        super(glide, lifecycle, callback, context);
    }

    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // The new request shares this manager's Glide instance and context.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    public GlideRequest<Bitmap> asBitmap() {
        // Calls go to super, not this; otherwise asBitmap would call itself and recurse forever.
        // The cast holds only while the base builds its request through the overridden as(Class).
        return (GlideRequest)super.asBitmap();
    }

    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest)super.asGif();
    }

    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.asDrawable();
    }

    /**
     * The load overloads yield Drawable requests, and their casts depend on the same as(Class)
     * route as the as* methods.
     */
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest)super.load(string);
    }

    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest)super.load(file);
    }

    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest)super.load(resourceId);
    }

    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest)super.load(model);
    }

    public GlideRequest<File> asFile() {
        return (GlideRequest)super.asFile();
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options that are already GlideOptions pass through unchanged. Any other RequestOptions
        // has its settings applied to a fresh GlideOptions, so the base class only ever receives
        // GlideOptions.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions((new GlideOptions()).apply(options));
        }

    }
}
