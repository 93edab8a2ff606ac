/*
 * Reads one list element as a nested object by handing it to UserOfficialTickReader, which yields
 * a single OfficialTick.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickObjectReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.OfficialTick>
    {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.OfficialTick
      = reader.readObject(UserOfficialTickReader)
}
