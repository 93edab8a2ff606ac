package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.ResponseField

// The field factories of Apollo's ResponseField under the names that this package's operations
// call them by; each builds the same field as the factory it names.

internal fun ResponseField.Companion.`HaptikSDK$a`(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forString(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.values(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forInt(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.valueOf(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forBoolean(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.InstrumentAction(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forEnum(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.`$values`(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forList(responseName, fieldName, arguments, optional, conditions)

/**
 * ResponseField's companion under the name that GetReportAbuseReasonsQuery reaches it by, so that
 * the factories above can be called on it.
 */
internal val ResponseField.Companion.InstrumentAction: ResponseField.Companion
  get() = this
