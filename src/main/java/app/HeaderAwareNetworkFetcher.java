/*
 * Image fetcher for Fresco's OkHttp backend that sends React Native request headers with each
 * image download. fetch stamps the submit time and, when the request is a
 * ReactNetworkImageRequest, reads its headers. It then hands a GET request to the parent's
 * fetchWithRequest.
 */
package app;

import android.net.Uri;
import android.os.SystemClock;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.fresco.ReactNetworkImageRequest;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HeaderAwareNetworkFetcher extends OkHttpNetworkFetcher {
    public HeaderAwareNetworkFetcher(OkHttpClient okHttpClient) {
        super(okHttpClient);
        okHttpClient.dispatcher().executorService();
    }

    private static Map<String, String> toHeaderMap(ReadableMap readableMap) {
        // A null map yields null, which fetch turns into no headers. Every key is read with
        // getString.
        if (readableMap == null) {
            return null;
        }
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        Map<String, String> headersMap = new HashMap<>();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            headersMap.put(key, readableMap.getString(key));
        }
        return headersMap;
    }

    @Override
    public void fetch(OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, NetworkFetcher.Callback callback) {
        fetchState.submitTime = SystemClock.elapsedRealtime();
        Uri uri = fetchState.getUri();
        Map<String, String> headersMap = null;
        // Only ReactNetworkImageRequest carries custom headers; any other request is sent with none.
        if (fetchState.getContext().getImageRequest() instanceof ReactNetworkImageRequest) {
            headersMap = toHeaderMap(((ReactNetworkImageRequest) fetchState.getContext().getImageRequest()).getHeaders());
        }
        // Headers.of needs a map, so a missing header set becomes an empty one.
        if (headersMap == null) {
            headersMap = Collections.emptyMap();
        }
        // noStore keeps OkHttp from writing the response to its HTTP cache. The request is a plain
        // GET to the image URI.
        fetchWithRequest(fetchState, callback, new Request.Builder().cacheControl(new CacheControl.Builder().noStore().build()).url(uri.toString()).headers(Headers.of(headersMap)).get().build());
    }
}
