package com.garmeza.analytics.network

/** One event of an analytics batch: the event body of com.dream.sports.events. */
typealias EventBody = com.dream.sports.events.EventBody
