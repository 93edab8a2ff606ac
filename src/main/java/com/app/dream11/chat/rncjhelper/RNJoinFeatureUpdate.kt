/*
 * Reports the outcome of an RN join as a FeatureUpdate tagged with the RN_JOIN_PERFORMED event
 * type.
 */
package com.app.dream11.chat.rncjhelper

import com.app.dream11.core.event.EventType
import com.app.dream11.model.FeatureUpdate

data class RNJoinFeatureUpdate(
    val isSuccess: Boolean,
    val message: String,
    val shouldHandleToast: Boolean,
    val source: String
) : FeatureUpdate(eventType = EventType.RN_JOIN_PERFORMED)
