/*
 * Holds mutable local-cache settings and builds changed copies of them. copy makes a fresh
 * instance and assigns every field, taking any omitted argument from the current object. equals
 * compares four fields and hashCode mixes three, so configs that differ only in the comparator
 * count as equal.
 */
package com.sendbird.android.caching

import java.util.Comparator

/**
 * This is for configuring local-cache-related settings.
 *
 * @property [sqlCipherConfig] Set the [SqlcipherConfig] instance for using SQLCipher. Default value is `null`.
 */
public class LocalCacheConfig {
    public var sqlCipherConfig: SqlcipherConfig? = null
    /**
     * No lower bound is applied here; copyWithValidation raises any value below 64 to 64.
     */
    public var maxSize: Long = 256
    public var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
    /**
     * Only meaningful with clearOrder CUSTOM; if CUSTOM is set while this stays null,
     * copyWithValidation falls back to MESSAGE_COLLECTION_ACCESSED_AT.
     */
    public var customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null
    public var enableAutoResend: Boolean = true

    /**
     * JvmOverloads generates Java overloads for leading subsets of the parameters, so Java callers
     * can leave out trailing ones.
     */
    @JvmOverloads
    public fun copy(
        sqlCipherConfig: SqlcipherConfig? = this.sqlCipherConfig,
        maxSize: Long = this.maxSize,
        clearOrder: CachedDataClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = this.customClearOrderComparator,
        enableAutoResend: Boolean = this.enableAutoResend
    ): LocalCacheConfig {
        val config = LocalCacheConfig()
        config.sqlCipherConfig = sqlCipherConfig
        config.maxSize = maxSize
        config.clearOrder = clearOrder
        config.customClearOrderComparator = customClearOrderComparator
        config.enableAutoResend = enableAutoResend
        return config
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, clearOrder=$clearOrder, " +
            "customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
    }

    // customClearOrderComparator is not part of equality.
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
     * enableAutoResend is left out, which still keeps equal configs hashing alike because equals
     * checks these fields and more.
     */
    override fun hashCode(): Int {
        var result = sqlCipherConfig?.hashCode() ?: 0
        result = 31 * result + maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }
}
