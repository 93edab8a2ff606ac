/*
 * File-private lambda constructing a Match from the given ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val MatchReader: (ResponseReader) -> ContestItem.Match =
    { reader -> ContestItem.Match(reader) }
