/*
 * Writes a list of player types as object items, one per element, each through its marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

private object PlayerTypeListWriter : (List<GUserTeam.PlayerType>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<GUserTeam.PlayerType>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
