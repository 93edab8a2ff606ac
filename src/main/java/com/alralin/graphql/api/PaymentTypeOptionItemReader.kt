/*
 * Turns a response reader on one option into an Option through Option's invoke factory, wrapped as
 * a function object.
 */
package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object PaymentTypeOptionItemReader : Function1<ResponseReader, PaymentSectionsQuery.Option> {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Option = PaymentSectionsQuery.Option.invoke(reader)
}
