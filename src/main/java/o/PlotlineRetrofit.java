/*
 * Lazily builds and caches two Retrofit clients that share the SDK base URL and converters but
 * differ in timeouts. getInstance uses 30-second connect, write and read limits. getPageInstance
 * keeps 30 seconds for connect but allows 120 seconds to write and read. Each client is built on
 * the first call and then reused.
 */
package o;

import java.util.concurrent.TimeUnit;

import app.PrimitiveConverterFactory;
import core.SdkManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class PlotlineRetrofit {
    public static Retrofit instance;
    public static Retrofit instanceWithLongTimeouts;

    public static Retrofit getInstance() {
        if (instance == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            instance = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(SdkManager.getInstance().getBaseUrl())
                    .addConverterFactory(PrimitiveConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return instance;
    }

    public static Retrofit getPageInstance() {
        if (instanceWithLongTimeouts == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();

            instanceWithLongTimeouts = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(SdkManager.getInstance().getBaseUrl())
                    .addConverterFactory(PrimitiveConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return instanceWithLongTimeouts;
    }
}
