/*
 * Builds a ChannelInfo value by passing the response reader straight to the ChannelInfo
 * companion's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserChannelInfoReader : Function1<ResponseReader, MiniProfileQuery.ChannelInfo> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.Companion.invoke(reader)
}
