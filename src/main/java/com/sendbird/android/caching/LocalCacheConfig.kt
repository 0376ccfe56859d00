package com.sendbird.android.caching

import java.util.Comparator

public class LocalCacheConfig {
    /**
     * Set the password and license code parameters in this field to enable encryption.
     */
    public var sqlCipherConfig: SqlcipherConfig? = null

    /**
     * The maximum size of your local cache. If the number of channel exceed [maxSize] limit, It won't be cleared.
     * When maxSize changes to less than default, a sync starts from the default value to the changed maxSize.
     * min value: 64
     * default: 256
     */
    public var maxSize: Long = 256L

    /**
     * When local cache clearing is temporary due to reaching local cache size limits, these criteria determine how cache clearing is performed.
     */
    public var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT

    /**
     * A custom clear order comparator that provides the order to clear the cache.
     */
    public var customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null

    /**
     * When enabled, messages in the resend pending state will be resent when connected to the server.
     * default: true
     */
    public var enableAutoResend: Boolean = true

    /**
     * JvmOverloads lets Java callers pass any leading subset of arguments. Omitted arguments keep
     * this instance's values.
     */
    @JvmOverloads
    public fun copy(
        sqlCipherConfig: SqlcipherConfig? = this.sqlCipherConfig,
        maxSize: Long = this.maxSize,
        clearOrder: CachedDataClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = this.customClearOrderComparator,
        enableAutoResend: Boolean = this.enableAutoResend
    ): LocalCacheConfig {
        // Builds a new instance, so the receiver is never mutated. The comparator reference is
        // shared, not cloned.
        val config = LocalCacheConfig()
        config.sqlCipherConfig = sqlCipherConfig
        config.maxSize = maxSize
        config.clearOrder = clearOrder
        config.customClearOrderComparator = customClearOrderComparator
        config.enableAutoResend = enableAutoResend
        return config
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, clearOrder=$clearOrder, customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
    }

    // The custom comparator is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalCacheConfig

        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        return enableAutoResend == other.enableAutoResend
    }

    /**
     * Hashes a subset of the fields that equals compares, so equal configs always hash alike. The
     * comparator and enableAutoResend do not affect the hash.
     */
    override fun hashCode(): Int {
        var result = sqlCipherConfig?.hashCode() ?: 0
        result = 31 * result + maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }
}
