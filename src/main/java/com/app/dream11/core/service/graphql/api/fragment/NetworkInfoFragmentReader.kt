/*
 * File-private lambda constructing a NetworkInfoFragment from the given ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private val NetworkInfoFragmentReader: (ResponseReader) -> NetworkInfoFragment =
    { reader -> NetworkInfoFragment(reader) }
