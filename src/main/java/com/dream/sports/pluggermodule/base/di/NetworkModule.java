package com.dream.sports.pluggermodule.base.di;

import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;
import o.addValues;
import retrofit2.Retrofit;

/**
 * The plug-in base's network module (o/getFinalWidth and o/getFinalX call it). The API is made by
 * the lazily given Retrofit, as the app's own NetworkModule makes its HttpInterface; what
 * {@link #values()} builds no file tells, so it stands abstract.
 */
public abstract class NetworkModule {
    public abstract addValues values();

    public IApi valueOf(Lazy<Retrofit> retrofit) {
        return retrofit.get().create(IApi.class);
    }
}
