/*
 * Adapts the ContestItem constructor that takes a ResponseReader to Apollo's ResponseFieldMapper
 * interface, building a new ContestItem per call.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMapper : ResponseFieldMapper<ContestItem> {
  public override fun map(responseReader: ResponseReader): ContestItem = ContestItem(responseReader)}
