package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged

/**
 * Function-typed reader for NetworkInfoFragment, delegating to its constructor.
 */
private val NetworkInfoFragmentReader: (onStateChanged) -> NetworkInfoFragment =
    { reader -> NetworkInfoFragment(reader) }
