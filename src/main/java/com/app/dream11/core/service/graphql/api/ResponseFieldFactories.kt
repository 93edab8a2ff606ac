package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.ResponseField

// The field factories of Apollo's ResponseField under the names that this package's operations
// call them by; each builds the same field as the factory it names.

internal fun ResponseField.Companion.valueOf(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forBoolean(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.Instrument(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forDouble(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.InstrumentAction(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forEnum(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.values(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forInt(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.`$values`(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forList(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.`ag$a`(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forObject(responseName, fieldName, arguments, optional, conditions)

internal fun ResponseField.Companion.`HaptikSDK$a`(
  responseName: String,
  fieldName: String,
  arguments: Map<String, Any?>?,
  optional: Boolean,
  conditions: List<ResponseField.Condition>?
): ResponseField = forString(responseName, fieldName, arguments, optional, conditions)
