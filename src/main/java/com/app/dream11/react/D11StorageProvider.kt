package com.app.dream11.react


import common.D11Storage
import common.FeatureProvider

/**
 * An object that provides access to the D11Storage instance.
 */
object D11StorageProvider : () -> D11Storage {
    /**
     * Returns the D11Storage of the device's storage, as the app's features hold it.
     *
     * @return The D11Storage instance.
     */
    override fun invoke(): D11Storage = FeatureProvider.get(D11Storage::class.java)
}
