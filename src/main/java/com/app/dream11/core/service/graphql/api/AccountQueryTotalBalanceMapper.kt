package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Holds no state, so parsing rules for total balance live only in TotalBalance.invoke.
 */
class AccountQueryTotalBalanceMapper : ResponseFieldMapper<AccountQuery.TotalBalance> {
    override fun map(responseReader: ResponseReader): AccountQuery.TotalBalance = AccountQuery.TotalBalance.invoke(responseReader)
}
