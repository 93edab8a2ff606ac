package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Filter
import o.`ComponentActivity$2$2`

internal object SiteFilterListMarshaller : Function2<List<Filter>?, `ComponentActivity$2$2`.valueOf, Unit> {
  public override fun invoke(list: List<Filter>?, listItemWriter: `ComponentActivity$2$2`.valueOf): Unit {
    // A null or empty filter list writes nothing; items are written in order via their
    // marshallers.
    list?.forEach { listItemWriter.InstrumentAction(it.marshaller()) }
  }
}
