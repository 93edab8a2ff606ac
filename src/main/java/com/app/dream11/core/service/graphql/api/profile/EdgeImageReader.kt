/*
 * Builds an Image by passing the response reader straight to the Image companion's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageReader : Function1<ResponseReader, MiniProfileQuery.Image> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.Image =
      MiniProfileQuery.Image.Companion.invoke(reader)
}
