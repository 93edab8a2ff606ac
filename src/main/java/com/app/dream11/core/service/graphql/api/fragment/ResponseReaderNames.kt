package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

// Apollo's fragment field factory and fragment reader under the names that NetworkInfoFragment
// calls them by.

internal fun ResponseField.Companion.InstrumentAction(
  responseName: String,
  fieldName: String,
  conditions: List<ResponseField.Condition>?
): ResponseField = forFragment(responseName, fieldName, conditions ?: emptyList())

internal fun <T : Any> ResponseReader.`$values`(field: ResponseField, block: (ResponseReader) -> T): T? =
  readFragment(field, block)
