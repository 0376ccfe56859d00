package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory

import common.D11Storage

/**
 * An object that provides access to the D11Storage instance.
 */
object D11StorageProvider : () -> D11Storage {
    /**
     * Returns the D11Storage reached through the ServiceFactory's device.
     *
     * @return The D11Storage instance.
     */
    override fun invoke(): D11Storage =
        ServiceFactory.getInstance().device.getStorage().getStorageProvider().getD11Storage()
}
