/*
 * Writes a nullable list of options into a response list, with one nested object per Option
 * through its marshaller. A null list writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object PaymentTypeOptionsMarshaller : (List<PaymentSectionsQuery.Option>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<PaymentSectionsQuery.Option>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
