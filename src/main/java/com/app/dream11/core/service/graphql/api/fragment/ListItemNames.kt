package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

// A list item object read through a block that may give null, as this package's fragments read
// them: the block's result is required, like Apollo's own readObject.

internal fun <T : Any> ResponseReader.ListItemReader.readObject(block: (ResponseReader) -> T?): T? =
  readObject<T> { block(it)!! }
