/*
 * Reads one list element as a nested object by handing it to UserCareerStatReader, which yields a
 * single CareerStat.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatObjectReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.CareerStat>
    {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.CareerStat
      = reader.readObject(UserCareerStatReader)
}
