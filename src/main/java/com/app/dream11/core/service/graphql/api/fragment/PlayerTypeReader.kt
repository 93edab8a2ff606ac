package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

/**
 * Builds a GPlayerType from the reader's current position; adds no defaults or checks.
 */
private object PlayerTypeReader : (ResponseReader) -> GPlayerType {
  override fun invoke(reader: ResponseReader): GPlayerType {
    return GPlayerType(reader = reader)
  }
}
