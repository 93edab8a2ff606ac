package common

/**
 * Identifier of a Certificate Transparency log
 *
 * @param keyId the key id of the log
 */
internal class LogId(val keyId: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so subclasses never compare equal.
        if (javaClass != other?.javaClass) return false

        other as LogId

        // Compares key bytes by content; ByteArray equality alone would compare references.
        if (!keyId.contentEquals(other.keyId)) return false

        return true
    }

    /**
     * Content-based so equal key ids hash alike in sets and maps.
     */
    override fun hashCode(): Int = keyId.contentHashCode()

    override fun toString(): String = "LogId(keyId=${keyId.contentToString()})"
}
