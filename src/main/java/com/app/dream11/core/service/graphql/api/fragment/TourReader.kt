package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged

/**
 * Function-typed reader for the Tour object, delegating to its constructor.
 */
private val TourReader: (onStateChanged) -> ContestItem.Tour =
    { reader -> ContestItem.Tour(reader) }
