/*
 * Reads one element of an actions list by opening it as a nested object and building the Action
 * through PaymentTypeActionItemReader.
 */
package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object PaymentTypeActionsReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.Action> {
    override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Action = reader.readObject {
        PaymentTypeActionItemReader(it)
    }
}
