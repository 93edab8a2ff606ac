/*
 * Builds a ProfilePic value by passing the response reader straight to the ProfilePic companion's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicReader : Function1<ResponseReader, MiniProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.Companion.invoke(reader)
}
