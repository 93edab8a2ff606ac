package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

// Apollo's fragment reader under the name that NetworkInfoFragment calls it by.

internal fun <T : Any> ResponseReader.`$values`(field: ResponseField, block: (ResponseReader) -> T): T? =
  readFragment(field, block)
