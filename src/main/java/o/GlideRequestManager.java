package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Request manager whose loaders return GlideRequest, so callers keep the typed request and its
 * generated options.
 */
public class GlideRequestManager extends BrowserActionsIntent {
    // Base request manager entry points forward to the typed variants below
    @Override
    public getBrowserActionsIntentHandlers $values(Uri uri) {
        return load(uri);
    }

    @Override
    public getBrowserActionsIntentHandlers $values(Class resourceClass) {
        return as(resourceClass);
    }

    @Override
    public getBrowserActionsIntentHandlers $values(Integer resourceId) {
        return load(resourceId);
    }

    @Override
    public getBrowserActionsIntentHandlers HaptikSDK$a() {
        return asFile();
    }

    @Override
    public getBrowserActionsIntentHandlers Instrument(String string) {
        return load(string);
    }

    @Override
    public getBrowserActionsIntentHandlers InstrumentAction() {
        return asBitmap();
    }

    @Override
    public getBrowserActionsIntentHandlers ag$a() {
        return asGif();
    }

    @Override
    public getBrowserActionsIntentHandlers valueOf(File file) {
        return load(file);
    }

    @Override
    public getBrowserActionsIntentHandlers valueOf(Object model) {
        return load(model);
    }

    @Override
    public getBrowserActionsIntentHandlers values() {
        return asDrawable();
    }

    /**
     * Arguments pass unchanged to the base manager.
     */
    public GlideRequestManager(Glide glide, load lifecycle, runExtraCallback callback, Context context) {
        super(glide, lifecycle, callback, context);
    }

    /**
     * Builds the GlideRequest directly, so every request that goes through this method has the
     * typed class.
     */
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(this.valueOf, this, resourceClass, this.InstrumentAction);
    }

    public GlideRequest<Bitmap> asBitmap() {
        // Calls go to super, not this; otherwise the override of InstrumentAction would call
        // asBitmap again and recurse forever. The cast holds only while the base builds its
        // request through the overridden $values(Class).
        return (GlideRequest)super.InstrumentAction();
    }

    public GlideRequest<getCertificateSHA256Fingerprint> asGif() {
        return (GlideRequest)super.ag$a();
    }

    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.values();
    }

    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest)super.Instrument(string);
    }

    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest)super.$values(uri);
    }

    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest)super.valueOf(file);
    }

    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest)super.$values(resourceId);
    }

    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest)super.valueOf(model);
    }

    public GlideRequest<File> asFile() {
        return (GlideRequest)super.HaptikSDK$a();
    }

    @Override
    protected void valueOf(onGetSmallIconId options) {
        // Options that are already GlideOptions are kept. Any other options are copied into a new
        // GlideOptions, so generated option methods stay available.
        if (options instanceof GlideOptions) {
            super.valueOf(options);
        } else {
            super.valueOf((new GlideOptions()).apply(options));
        }

    }
}
