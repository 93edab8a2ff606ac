/*
 * File-private lambda that constructs a Tour from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val TourReader: (ResponseReader) -> ContestItem.Tour =
    { reader -> ContestItem.Tour(reader) }
