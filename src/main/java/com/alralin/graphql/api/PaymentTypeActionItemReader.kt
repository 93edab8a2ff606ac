/*
 * Wraps Action's invoke factory as a function object, so it can be passed wherever a reader for
 * one Action object is expected.
 */
package com.alralin.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

object PaymentTypeActionItemReader : Function1<ResponseReader, PaymentSectionsQuery.Action> {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Action = PaymentSectionsQuery.Action.invoke(reader)
}
