/*
 * Builds a GET request for notification templates against the public templates endpoint, sending
 * the limit and reverse flag from the params as single query values and the template keys as a
 * list-valued parameter. Every request also asks for UI templates and color variables and orders
 * results by updated_at.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.params.NotificationTemplateListParams

internal class GetNotificationTemplateListRequest(
    private val token: String?,
    private val notificationTemplateListParams: NotificationTemplateListParams
) : GetRequest {
    override val isCurrentUserRequired: Boolean = false
    override val url: String = API.NOTIFICATIONS_TEMPLATES.publicUrl()

    override fun getParams() = mutableMapOf<String, String>().apply {
        put("limit", notificationTemplateListParams.limit.toString())
        put("reverse", notificationTemplateListParams.reverse.toString())
        put("show_ui_template", true.toString())
        put("show_color_variables", true.toString())
        put("order", "updated_at")
        // A null or empty token is left out of the query instead of being sent as an empty value.
        if (!token.isNullOrEmpty()) put("token", token)
    }

    override fun getParamsWithListValue(): Map<String, Collection<String>> {
        val paramsWithList = mutableMapOf<String, Collection<String>>()

        notificationTemplateListParams.keys?.let { templateKeys ->
            paramsWithList.putIf("keys", templateKeys) { templateKeys.isNotEmpty() }
        }

        return paramsWithList
    }
}
