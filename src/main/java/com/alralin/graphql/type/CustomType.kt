/*
 * Tells Apollo which custom scalar a field uses; Customer passes JSONOBJECT to writeCustom so that
 * meta is serialized as JSONObject.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.ScalarType

/**
 * The custom scalars that this schema's operations read and write, each with its GraphQL type name
 * and the class its adapter gives back.
 */
enum class CustomType(
  private val typeName: String,
  private val className: String
) : ScalarType {
  /**
   * Because the class is kotlin.Any, any value type may be passed for this scalar.
   */
  JSONOBJECT("JSONObject", "kotlin.Any");

  override fun typeName(): String = typeName

  override fun className(): String = className
}
