/*
 * Reads one list element as a nested object by handing it to UserProfilePicReader, which yields a
 * single ProfilePic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicObjectReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.ProfilePic> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.ProfilePic
      = reader.readObject(UserProfilePicReader)
}
