/*
 * Writes a nullable list of actions into a response list, with each Action as a nested object
 * through its own marshaller. A null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object PaymentTypeActionsMarshaller : (List<PaymentSectionsQuery.Action>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<PaymentSectionsQuery.Action>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
