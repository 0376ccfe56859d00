package app

import com.app.dream11.model.DataHolderFactory
import common.KeyValueStorage

/** The device's key-value store, where the social screens keep their counters. */
object LocalStore {
    val preferences: KeyValueStorage
        get() = DataHolderFactory.getInstance().provider.device.database.storage
}
