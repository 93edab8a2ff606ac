package com.app.dream11.model

import com.app.dream11.core.event.EventType

/** An update that a feature posts to the screens subscribed to it; subclasses carry data. */
open class FeatureUpdate(val eventType: EventType)
