package common;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;

/** Hands React's network module the factory of its HTTP clients. */
public final class OkHttpProvider {
    private OkHttpProvider() {
    }

    public static void register(OkHttpClientFactory factory) {
        OkHttpClientProvider.setOkHttpClientFactory(factory);
    }
}
