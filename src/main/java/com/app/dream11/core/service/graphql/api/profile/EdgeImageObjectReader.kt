/*
 * Reads one list element as a nested object by handing it to EdgeImageReader, which yields a
 * single Image.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageObjectReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.Image> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Image
      = reader.readObject(EdgeImageReader)
}
