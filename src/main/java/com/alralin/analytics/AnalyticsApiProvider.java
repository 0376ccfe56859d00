package com.alralin.analytics;

import com.google.gson.Gson;

import common.ApiUrls;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The payment SDK's analytics API, made on first use: its calls go to the app's server as the
 * setting api.baseUrl names it when each call is made.
 */
public final class AnalyticsApiProvider {
    public static final AnalyticsApiProvider INSTANCE = new AnalyticsApiProvider();
    private static AnalyticsApi api;

    private AnalyticsApiProvider() {
    }

    public static synchronized AnalyticsApi getAnalyticsApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                HttpUrl base = HttpUrl.get(ApiUrls.getBaseUrl());
                HttpUrl url = chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            }).build();
            api = new Retrofit.Builder().baseUrl(ApiUrls.getBaseUrl()).client(client)
                    .addConverterFactory(o.GsonConverterFactory.create(new Gson())).build().create(AnalyticsApi.class);
        }
        return api;
    }
}
