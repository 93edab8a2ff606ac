/*
 * Wraps a JSON description of an uploaded file. The constructor reads each field once, taking a
 * file_-prefixed key first and a shorter key as a fallback, and builds thumbnails that share the
 * file's requireAuth flag. The url getter builds an access URL on every read. toJson and
 * toUploadableFileUrlInfo write the stored values back out. Equality and hashing use the same six
 * stored fields, so neither the context nor the derived url affects them.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.internal.utils.HashUtils
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonArray
import com.google.gson.JsonObject

public class UploadedFileInfo(private val context: SendbirdContext, obj: JsonObject) {
    /**
     * Declared before thumbnails because Kotlin runs property initializers in order, and
     * thumbnails passes this value to each Thumbnail. An absent key gives false.
     */
    internal val requireAuth: Boolean = obj.getBooleanOrDefault("require_auth", false)

    public val plainUrl: String = obj.getStringOrDefault("url", "")
    public val thumbnails: List<Thumbnail> = obj.getAsJsonObjectList("thumbnails", listOf()).map { Thumbnail(context, it, requireAuth) }
    /**
     * Tries file_name, then name, and falls back to the literal "File" when neither yields a
     * string.
     */
    public val fileName: String = obj.getStringOrNull("file_name") ?: obj.getStringOrNull("name") ?: "File"
    public val fileType: String = obj.getStringOrNull("file_type") ?: obj.getStringOrNull("type") ?: ""
    /**
     * Uses the same two-key fallback as fileName. For example, an object with only size 2048 gives
     * 2048, and one with neither key gives 0.
     */
    public val fileSize: Int = obj.getIntOrNull("file_size")?.toInt() ?: obj.getIntOrNull("size")?.toInt() ?: 0
    public val url: String
        get() {
            if (requireAuth) {
                return "$plainUrl?auth=${context.eKey}"
            } else {
                return plainUrl
            }
        }

    internal fun toJson(): JsonObject {
        // Writes only the prefixed keys, so input parsed from name, type or size comes out as
        // file_name, file_type and file_size. url holds plainUrl, never the auth-suffixed value.
        return JsonObject().apply {
            addProperty("require_auth", requireAuth)
            addProperty("url", plainUrl)
            addProperty("file_name", fileName)
            addProperty("file_type", fileType)
            addProperty("file_size", fileSize)
            add("thumbnails", thumbnails.map { it.toJson() }.toJsonArray())
        }
    }

    internal fun toUploadableFileUrlInfo(): UploadableFileUrlInfo {
        return UploadableFileUrlInfo(
            plainUrl,
            thumbnails.map { it.toJson() }.toJsonArray(),
            requireAuth,
            fileSize,
            fileName,
            fileType
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes rather than using an is-check, so a subclass instance never
        // equals a base instance.
        if (javaClass != other?.javaClass) return false

        other as UploadedFileInfo

        if (requireAuth != other.requireAuth) return false
        if (plainUrl != other.plainUrl) return false
        if (thumbnails != other.thumbnails) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (fileSize != other.fileSize) return false

        return true
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(requireAuth, plainUrl, thumbnails, fileName, fileType, fileSize)
    }
}
