/*
 * Builds a CareerStat value by passing the response reader straight to the CareerStat companion's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatReader : Function1<ResponseReader, MiniProfileQuery.CareerStat> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.Companion.invoke(reader)
}
