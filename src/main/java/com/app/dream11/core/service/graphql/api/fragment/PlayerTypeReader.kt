/*
 * Builds a GPlayerType by passing the whole response reader to its constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

private object PlayerTypeReader : (ResponseReader) -> GPlayerType {
  override fun invoke(reader: ResponseReader): GPlayerType {
    return GPlayerType(reader = reader)
  }
}
