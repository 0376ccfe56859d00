/*
 * Builds media data source factories for video playback. It picks a Cronet-backed stack when HTTP3
 * is asked for and available, and an OkHttp-backed one otherwise. Each network factory is wrapped
 * in a DefaultDataSource factory, and with caching on it is wrapped again by the cache provider
 * from VideoNetworkConfig. The four resulting factories, the user agent and the OkHttp client are
 * built lazily and kept on the instance, so later calls reuse them.
 */
package o;

import android.content.Context;
import android.os.Build;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cronet.CronetDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import com.alneren.video.base.CorePlaneOkHttpDNSSelector;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class DataSourceFactoryProvider {
    private DataSource.Factory cachedHttp3Factory = null;
    private DataSource.Factory cachedHttpFactory = null;


    private DataSource.Factory http3Factory = null;
    private DataSource.Factory httpFactory = null;

    /**
     * Filled on first use from the first context given, then reused for every factory.
     */
    private String userAgent = null;
    private OkHttpClient okHttpClient;

    private String getUserAgent(Context context) {
        if (userAgent == null) {
            userAgent = Util.getUserAgent(context, "ReactNativeVideo");
        }
        return userAgent;
    }

    /**
     * The first call that builds a given factory fixes its headers; later calls with other headers
     * get the same kept factory. A call whose matching factory already exists can still build the
     * other factory of that protocol if it is missing. For example, useCache true with
     * cachedHttp3Factory set builds http3Factory.
     */
    public DataSource.Factory createDataSourceFactory(
            Context context,
            boolean useCache,
            String protocolVersion,
            Map<String, String> requestHeaders) {

        CacheFactoryProvider factory = VideoNetworkConfig.getInstance().getCacheFactoryProvider();
        if ( isHttp3Supported(protocolVersion, context)) {

            if (Build.VERSION.SDK_INT >= 24) {
                if (useCache && cachedHttp3Factory == null) {
                    cachedHttp3Factory = factory.wrap(createHttp3DefaultFactory(context, requestHeaders));
                } else if (http3Factory == null) {
                    http3Factory = createHttp3DefaultFactory(context, requestHeaders);
                }
            }
            // The field that useCache selects is non-null here, because the branch above builds
            // that one whenever it is missing.
            return useCache ? cachedHttp3Factory : http3Factory;

        } else {

            if (cachedHttpFactory == null && useCache) {
                cachedHttpFactory = factory.wrap(createHttpDefaultFactory(context, requestHeaders));
            } else if (httpFactory == null) {
                httpFactory = createHttpDefaultFactory(context, requestHeaders);
            }
            return useCache ? cachedHttpFactory : httpFactory;
        }

    }

    private DataSource.Factory createHttp3DefaultFactory(Context context, Map<String, String> requestHeaders) {
         // The network factory serves as the HTTP source inside DefaultDataSource.Factory, which
         // also handles local URIs such as files and assets.
         return new androidx.media3.datasource.DefaultDataSource.Factory(context,createCronetFactory(context, requestHeaders));
    }
    private DataSource.Factory createHttpDefaultFactory(Context context, Map<String, String> requestHeaders) {
        return new androidx.media3.datasource.DefaultDataSource.Factory(context,createOkHttpFactory(context, requestHeaders));
    }

    private static boolean isPlayServicesAvailable(Context context) {
        final int isPlayServicesAvailable =
                GoogleApiAvailability
                        .getInstance()
                        .isGooglePlayServicesAvailable(context);

        // Any result other than SUCCESS counts as unavailable, for instance a missing or outdated
        // install.
        return isPlayServicesAvailable == ConnectionResult.SUCCESS;

    }

    private HttpDataSource.Factory createCronetFactory(
            Context context,
            Map<String, String> requestHeaders){
        // One 30-second value serves as both the connect and the read timeout.
        final int timeoutMs = 30000;
        // Each call creates a new work-stealing pool for this factory and takes the engine from
        // VideoNetworkConfig.
        CronetDataSource.Factory factory = new CronetDataSource.Factory(VideoNetworkConfig.getInstance().getCronetEngine(), Executors.newWorkStealingPool());
        factory.setUserAgent(getUserAgent(context));
        if (requestHeaders != null) {
            // Caller headers become default request properties sent with every request.
            factory.setDefaultRequestProperties(requestHeaders);
        }
        factory.setHandleSetCookieRequests(true);
        // A redirect restarts the timeout instead of counting against the first request's time.
        factory.setResetTimeoutOnRedirects(true);
        factory.setConnectionTimeoutMs(timeoutMs);
        factory.setReadTimeoutMs(timeoutMs);
        return factory;
    }

    /**
     * One client is built and shared by all OkHttp factories of this instance, so they share its
     * cookie jar and connection pool.
     */
    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.cookieJar(new InMemoryCookieJar());
            builder.dns(new CorePlaneOkHttpDNSSelector(CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST));
            List<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);
            protocols.add(Protocol.HTTP_2);
            // Only HTTP/1.1 and HTTP/2 are offered; OkHttp requires HTTP_1_1 to be in this list.
            builder.protocols(protocols);
            // Keeps up to 5 idle connections and closes each one after 1 minute idle.
            builder.connectionPool(new ConnectionPool(5, 1,  TimeUnit.MINUTES));

            builder.addInterceptor(new RequestInterceptor());
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    private HttpDataSource.Factory createOkHttpFactory(
            Context context,
            Map<String, String> requestHeaders){

        OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(getOkHttpClient());
        factory.setUserAgent(getUserAgent(context));
        if (requestHeaders != null) {
            factory.setDefaultRequestProperties(requestHeaders);
        }
        return factory;
    }

    private static boolean isHttp3Supported(String protocol, Context context) {
        // "HTTP3" must match exactly, case included. The && order tests the string first, so Play
        // services are queried only for HTTP3 requests.
        return "HTTP3".equals(protocol) &&
                isPlayServicesAvailable(context) &&
                Build.VERSION.SDK_INT >= 24 &&
                VideoNetworkConfig.getInstance().isCronetEnabled();
    }

}
