package com.sendbird.android.channel

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.google.gson.JsonObject

/**
 * The class that represents a notification category.
 *
 * @constructor This class should not have been created by the user.
 */
public class NotificationCategory internal constructor(obj: JsonObject) {
    /**
     * The ID of the notification category.
     */
    public val id: Long = obj.getLongOrDefault("id", 0L)

    /**
     * The name of the notification category.
     */
    public val name: String = obj.getStringOrDefault("name", "")

    /**
     * Whether the notification category is the default category.
     */
    public val isDefault: Boolean = obj.getBooleanOrDefault("is_default", false)

    /**
     * Lazily computed custom type used for filtering: `*` for the default category, otherwise the ID.
     */
    public val customType: String by lazy { if (isDefault) "*" else id.toString() }

    /**
     * Writes the same three keys the constructor reads. A key missing on input comes back out as
     * its default (0, "", false). customType is derived, so it is not stored.
     */
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("is_default", isDefault)
    }

    /**
     * Reading customType here forces its lazy value. A default category shows "*", and id 42 shows
     * "42".
     */
    override fun toString() = "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"
}
