/*
 * Wraps AccountQuery.Account.invoke(reader) as a Function1 singleton, so it can be passed wherever
 * a reader-to-Account function is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryMeAccountReader : Function1<ResponseReader, AccountQuery.Account> {
    override operator fun invoke(reader: ResponseReader): AccountQuery.Account = AccountQuery.Account.invoke(reader)
}
