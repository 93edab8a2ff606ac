/*
 * Writes each FlagWithName in the list through InstrumentAction on the
 * `ComponentActivity$2$2`.valueOf item writer, passing the element's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`

internal object SquadFlagWithNamesWriter : Function2<List<PromotionalMatchesQuery.FlagWithName>?, `ComponentActivity$2$2`.valueOf, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.FlagWithName>?, listItemWriter: `ComponentActivity$2$2`.valueOf) {
    // A null list writes nothing, and elements are written in order.
    list?.forEach { value ->  listItemWriter.InstrumentAction(value.marshaller()) }
  }
}
