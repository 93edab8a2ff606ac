/*
 * Lists four custom scalars as pairs of names. typeName() and className() return the constructor
 * strings, which Apollo uses to match each custom scalar with an adapter.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.ScalarType

/**
 * The custom scalars that this schema's operations read and write, each with its GraphQL type name
 * and the class its adapter gives back (DATE through the Date adapter that NetworkModule registers).
 */
enum class CustomType(
  private val typeName: String,
  private val className: String
) : ScalarType {
  CONTESTID("ContestId", "kotlin.String"),

  /**
   * Currency is typed as kotlin.Any, so its values reach callers without a specific type.
   */
  CURRENCY("Currency", "kotlin.Any"),

  DATE("Date", "java.util.Date"),

  ID("ID", "kotlin.String");

  override fun typeName(): String = typeName

  override fun className(): String = className
}
