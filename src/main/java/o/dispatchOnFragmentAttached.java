package o;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Two lazily built shared clients with the same base URL and factories. They differ only in
 * timeouts.
 */
public class dispatchOnFragmentAttached {
    public static getPopExitAnim instance;
    public static getPopExitAnim instanceWithLongTimeouts;

    public static getPopExitAnim getInstance() {
        if (instance == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            // The base URL is read once at first build. Later changes to it do not reach the
            // cached instance.
            instance = new getPopExitAnim.Builder()
                    .client(okHttpClient)
                    .baseUrl(dispatchOnFragmentDetached.getInstance().getSignupData())
                    .addFactory(getUserVisibleHint.create())
                    .addFactory(getSharedElementEnterTransition.create())
                    .build();
        }

        return instance;
    }

    public static getPopExitAnim getLongTimeoutInstance() {
        if (instanceWithLongTimeouts == null) {
            // Read and write timeouts are 120 seconds, four times the default instance's 30.
            // Connect stays at 30 seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();

            instanceWithLongTimeouts = new getPopExitAnim.Builder()
                    .client(okHttpClient)
                    .baseUrl(dispatchOnFragmentDetached.getInstance().getSignupData())
                    .addFactory(getUserVisibleHint.create())
                    .addFactory(getSharedElementEnterTransition.create())
                    .build();
        }
        return instanceWithLongTimeouts;
    }
}
