/*
 * Writes a list of player roles as object items, one per element, each through its marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

private object PlayerRoleListWriter : (List<GUserTeam.PlayerRole>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<GUserTeam.PlayerRole>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
