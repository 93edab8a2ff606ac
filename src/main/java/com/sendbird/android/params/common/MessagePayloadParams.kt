package com.sendbird.android.params.common

/**
 * Only code in this module can construct instances. Each flag is nullable, so null ("not set")
 * stays distinct from false.
 */
class MessagePayloadParams internal constructor() {
    /*
     * Determines whether to include message meta arrays when retrieving messages.
     * If true, Include message meta arrays when retrieving messages.
     * If false, Exclude message meta arrays when retrieving messages.
     */
    public var includeMetaArray: Boolean? = null

    /*
     * Determines whether to include reactions when retrieving messages.
     * If true, include reactions when retrieving messages.
     * If false, exclude reactions when retrieving messages.
     */
    public var includeReactions: Boolean? = null

    /**
     * Determines whether to include parent message info when retrieving messages.
     * If true, include parent message info when retrieving messages.
     * If false, exclude parent message info when retrieving messages.
     */
    public var includeParentMessageInfo: Boolean? = null

    /*
     * Determines whether to include thread info when retrieving messages.
     * If true, include thread info when retrieving messages.
     * If false, exclude thread info when retrieving messages.
     */
    public var includeThreadInfo: Boolean? = null

    /**
     * Each argument defaults to this instance's value, so copy() returns a new, equal instance,
     * and passing one argument replaces only that flag.
     */
    fun copy(
        includeMetaArray: Boolean? = this.includeMetaArray,
        includeReactions: Boolean? = this.includeReactions,
        includeParentMessageInfo: Boolean? = this.includeParentMessageInfo,
        includeThreadInfo: Boolean? = this.includeThreadInfo
    ): MessagePayloadParams {
        val params = MessagePayloadParams()
        params.includeMetaArray = includeMetaArray
        params.includeReactions = includeReactions
        params.includeParentMessageInfo = includeParentMessageInfo
        params.includeThreadInfo = includeThreadInfo
        return params
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so it returns false here before the cast below.
        if (javaClass != other?.javaClass) return false
        other as MessagePayloadParams
        if (includeMetaArray != other.includeMetaArray) return false
        if (includeReactions != other.includeReactions) return false
        if (includeParentMessageInfo != other.includeParentMessageInfo) return false
        if (includeThreadInfo != other.includeThreadInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Null flags hash to 0, which matches equals treating two nulls as equal. With all four
        // flags null the result is 0.
        var result = includeMetaArray?.hashCode() ?: 0
        result = 31 * result + (includeReactions?.hashCode() ?: 0)
        result = 31 * result + (includeParentMessageInfo?.hashCode() ?: 0)
        result = 31 * result + (includeThreadInfo?.hashCode() ?: 0)
        return result
    }

    internal companion object {
        @JvmStatic
        internal fun createAllInclusiveMessagePayloadParams(): MessagePayloadParams {
            // Sets all four flags to true rather than leaving them null.
            return MessagePayloadParams().also {
                it.includeMetaArray = true
                it.includeReactions = true
                it.includeParentMessageInfo = true
                it.includeThreadInfo = true
            }
        }
    }
}
