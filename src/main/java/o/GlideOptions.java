package o;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that GlideRequestManager keeps: Glide's request options under the app's type.
 */
public final class GlideOptions extends RequestOptions {
}
