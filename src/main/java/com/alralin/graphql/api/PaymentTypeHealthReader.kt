/*
 * Reads one Health3 object by passing the reader to Health3's invoke factory, wrapped as a
 * function object.
 */
package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object PaymentTypeHealthReader : Function1<ResponseReader, PaymentSectionsQuery.Health3> {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health3 = PaymentSectionsQuery.Health3.invoke(reader)
}
