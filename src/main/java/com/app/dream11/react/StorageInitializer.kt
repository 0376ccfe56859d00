package com.app.dream11.react


import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.D11Storage
import common.FeatureProvider

internal object StorageInitializer : Lambda<D11Storage>(0), Function0<D11Storage> {
    /**
     * Fetches the device's storage through the app's features each time it is invoked.
     */
    override fun invoke(): D11Storage {
        return FeatureProvider.get(D11Storage::class.java)
    }
}
