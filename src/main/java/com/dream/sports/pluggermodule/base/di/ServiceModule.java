package com.dream.sports.pluggermodule.base.di;

import android.content.Context;

/**
 * The plug-in base's service module: it provides the context it was made with (o/ServiceModuleContextFactory).
 */
public class ServiceModule {
    private final Context context;

    public ServiceModule(Context context) {
        this.context = context;
    }

    public Context InstrumentAction() {
        return context;
    }
}
