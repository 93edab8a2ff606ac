/*
 * Builds an OfficialTick value by passing the response reader straight to the OfficialTick
 * companion's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickReader : Function1<ResponseReader, MiniProfileQuery.OfficialTick> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.Companion.invoke(reader)
}
