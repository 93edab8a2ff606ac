/*
 * Mutable order, key-filter and page-size options for listing notification templates,
 * constructible only within the module.
 */
package com.sendbird.android.params

class NotificationTemplateListParams internal constructor() {
    var reverse: Boolean = false

    var keys: List<String>? = null

    var limit: Int = 20

    fun copy(
        reverse: Boolean = this.reverse,
        keys: List<String>? = this.keys,
        limit: Int = this.limit,
    ): NotificationTemplateListParams = NotificationTemplateListParams().apply {
        this.reverse = reverse
        // toList gives the copy its own list, so later changes to the source list don't reach it;
        // null stays null.
        this.keys = keys?.toList()
        this.limit = limit
    }
}
