/*
 * Writes the WatchAlneRenLiveQuery variables to the writer that marshal receives, in a fixed
 * order: site, then matchId, then isVideoEnabled.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException
import o.setContentView
import o.startIntentSenderForResult

class VariablesMarshaller(
  private val query: WatchAlneRenLiveQuery
) : setContentView {
  @Throws(IOException::class)
  override fun marshal(writer: startIntentSenderForResult) {
    // site and matchId are written on every call, with no check on their values.
    writer.valueOf("site", query.site)
    writer.valueOf("matchId", query.matchId)
    // isVideoEnabled is only written when the caller defined it
    if (query.isVideoEnabled.values) {
      writer.`$values`("isVideoEnabled", query.isVideoEnabled.`$values`)
    }
  }
}
