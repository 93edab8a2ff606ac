package com.app.dream11.core.service.graphql.api

import o.startIntentSenderForResult

/**
 * Writes each tour id as a list item in the given order; an empty list writes no items.
 */
class TourIdsListWriter(private val list: List<Int>) : startIntentSenderForResult.valueOf {
  override fun write(listItemWriter: startIntentSenderForResult.values) {
    this.list.forEach { value ->  listItemWriter.valueOf(value) }
  }
}
