package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function-typed reader for NetworkInfoFragment, delegating to its constructor.
 */
private val NetworkInfoFragmentReader: (onStateChanged) -> NetworkInfoFragment =
    { reader -> NetworkInfoFragment(reader) }
