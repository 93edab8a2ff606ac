/*
 * A Function1 singleton that forwards each reader to AccountQuery.Bonus.invoke, so Bonus parsing
 * can be passed around as a function value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryMeBonusReader : Function1<ResponseReader, AccountQuery.Bonus> {
    override operator fun invoke(reader: ResponseReader): AccountQuery.Bonus = AccountQuery.Bonus.invoke(reader)
}
