/*
 * Writes a list of new team card backgrounds, one object item per element, using each element's
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

private object NewTeamCardBackgroundListWriter : (List<GUserTeam.NewTeamCardBackground>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<GUserTeam.NewTeamCardBackground>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
