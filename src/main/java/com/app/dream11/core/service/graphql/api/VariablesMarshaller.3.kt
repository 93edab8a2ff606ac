/*
 * Writes the variables of a PromotionalMatchesQuery to a startIntentSenderForResult writer: slug
 * goes first through valueOf, then tourIds through Instrument, wrapped in a TourIdsListWriter.
 */
package com.app.dream11.core.service.graphql.api

import o.setContentView
import o.startIntentSenderForResult

class VariablesMarshaller(
  private val query: PromotionalMatchesQuery
) : setContentView {
  override fun marshal(writer: startIntentSenderForResult) {
    writer.valueOf("slug", query.slug)
    // tourIds is only written when the optional input was set
    if(query.tourIds.values_4) {
      // When `$values` is null, Instrument receives null rather than a list writer.
      writer.Instrument("tourIds", query.tourIds.`$values`?.let {
        startIntentSenderForResult.valueOf.Instrument.run {
          TourIdsListWriter(it)
        }
      })
    }
  }
}
