/*
 * Builds an Icon from a response reader by delegating to Icon's invoke factory, wrapped as a
 * function object.
 */
package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object PaymentTypeIconReader : Function1<ResponseReader, PaymentSectionsQuery.Icon> {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon = PaymentSectionsQuery.Icon.invoke(reader)
}
