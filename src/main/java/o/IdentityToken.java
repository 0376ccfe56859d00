package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class IdentityToken<Z> implements ResourceTranscoder<Z, Z> {
    private static final IdentityToken<?> INSTANCE = new IdentityToken<>();

    /**
     * Unchecked cast of one shared instance. transcode returns its input unchanged, so the same
     * object serves every type.
     */
    public static <Z> ResourceTranscoder<Z, Z> identity() {
        return (ResourceTranscoder<Z, Z>) INSTANCE;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> push, Options fetchOptions) {
        return push;
    }
}
