package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-typed reader for the Tour object, delegating to its constructor.
 */
private val TourReader: (onStateChanged) -> ContestItem.Tour =
    { reader -> ContestItem.Tour(reader) }
