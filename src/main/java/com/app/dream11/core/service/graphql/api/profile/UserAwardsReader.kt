/*
 * Builds an Awards value by passing the response reader straight to the Awards companion's invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserAwardsReader : Function1<ResponseReader, MiniProfileQuery.Awards> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.Companion.invoke(reader)
}
