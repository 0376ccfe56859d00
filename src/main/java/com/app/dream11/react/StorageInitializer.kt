package com.app.dream11.react


import kotlin.jvm.internal.Lambda

import common.D11Storage
import common.FeatureProvider
import common.NoArgFunction

internal object StorageInitializer : Lambda<D11Storage>(0), NoArgFunction<D11Storage> {
    /**
     * Fetches the device's storage through the app's features each time it is invoked.
     */
    override fun invoke(): D11Storage {
        return FeatureProvider.get(D11Storage::class.java)
    }
}
