package com.dream.sports.pluggermodule.base.di;

import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;
import o.Motion$1;
import o.addValues;
import o.buildPath;
import retrofit2.Retrofit;

/**
 * The plug-in base's network module (o/NetworkModuleRetrofitInputFactory and o/NetworkModuleApiFactory call it). The API is made by
 * the lazily given Retrofit, as the app's own NetworkModule makes its HttpInterface. Its component,
 * o/ModulePluginCoreComponent, also takes from it the Retrofit made with what {@link #values()} gives
 * (o/NetworkModuleRetrofitFactory), the core client's network client made with the API (o/NetworkModuleClientFactory) and its
 * config (o/NetworkModuleConfigFactory); these stand abstract.
 */
public abstract class NetworkModule {
    public abstract addValues values();

    public abstract Retrofit provideRetrofit(addValues values);

    public abstract Motion$1 provideNetworkClient(IApi api);

    public abstract buildPath provideConfig();

    public IApi valueOf(Lazy<Retrofit> retrofit) {
        return retrofit.get().create(IApi.class);
    }
}
