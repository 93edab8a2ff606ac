/*
 * Apollo ResponseFieldMapper for WinningBalance that holds no state: map forwards the reader to
 * AccountQuery.WinningBalance.invoke and returns the object that call builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountQueryWinningBalanceMapper : ResponseFieldMapper<AccountQuery.WinningBalance> {
    override fun map(responseReader: ResponseReader): AccountQuery.WinningBalance =
        AccountQuery.WinningBalance.invoke(responseReader)
}
