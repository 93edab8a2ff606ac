/*
 * Writes Squads by giving each item's marshaller(), in list order, to InstrumentAction on the
 * writer; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import o.`ComponentActivity$2$2`

internal object MatchSquadsWriter : (List<Squad>?, `ComponentActivity$2$2`.valueOf) -> Unit {
  override fun invoke(list: List<Squad>?, listItemWriter: `ComponentActivity$2$2`.valueOf) {
    list?.forEach { it ->
      listItemWriter.InstrumentAction(it.marshaller())
    }
  }
}
