/*
 * Holds no state and its marshaller lambda is empty; as a plain class, instances compare by
 * identity rather than by value.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * GraphQL input MessageRequest. No caller in the tree sets a field of it, so it carries none: its
 * marshaller writes the fields the code gives it, which is none (an empty input object).
 */
class MessageRequest : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { }
}
