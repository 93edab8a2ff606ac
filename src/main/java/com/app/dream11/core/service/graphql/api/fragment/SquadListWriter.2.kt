/*
 * Writes each Squad of a list as an object, using that item's marshaller; a null list writes
 * nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseWriter

internal val SquadListWriter: Function2<List<MatchData.Squad>?, ResponseWriter.ListItemWriter, Unit> = {
  list, listItemWriter ->
    if(list != null) {
    for(listItem in list) {
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
