/*
 * Top-level Apollo ResponseFieldMapper for AccountQuery: map passes the response reader straight
 * to AccountQuery.Data.invoke and returns what it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountQueryResponseFieldMapper : ResponseFieldMapper<AccountQuery.Data> {
    override fun map(responseReader: ResponseReader): AccountQuery.Data = AccountQuery.Data.invoke(responseReader)
}
