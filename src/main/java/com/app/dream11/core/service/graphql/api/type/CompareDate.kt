/*
 * Keeps the given Date bounds as an array in argument order. It is a plain class rather than a
 * data class, so two instances compare by identity, and its marshaller block is empty.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.util.Date

/**
 * GraphQL input CompareDate. No caller in the tree sets a field of it, so it carries none: its
 * marshaller writes the fields the code gives it, which is none (an empty input object).
 */
/**
 * The date bounds a caller gives (the my-matches carousel sets the second, its lower bound). The
 * input's field names are in no file, so no bound is written into the request.
 */
class CompareDate(vararg val bounds: Input<Date?>) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { }
}
