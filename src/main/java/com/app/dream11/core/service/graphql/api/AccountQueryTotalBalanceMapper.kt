/*
 * Apollo ResponseFieldMapper for the TotalBalance type: map does no parsing itself and hands the
 * reader to AccountQuery.TotalBalance.invoke, returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountQueryTotalBalanceMapper : ResponseFieldMapper<AccountQuery.TotalBalance> {
    override fun map(responseReader: ResponseReader): AccountQuery.TotalBalance = AccountQuery.TotalBalance.invoke(responseReader)
}
