package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory

import kotlin.jvm.internal.Lambda

import common.D11Storage
import common.NoArgFunction

internal object StorageInitializer : Lambda<D11Storage>(0), NoArgFunction<D11Storage> {
    /**
     * Fetches storage through the service factory's device provider each time it is invoked.
     */
    override fun invoke(): D11Storage {
        return ServiceFactory.getInstance().device.provider().deviceStorage().storage()
    }
}
