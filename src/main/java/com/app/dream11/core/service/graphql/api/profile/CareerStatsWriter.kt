/*
 * Serializes career stats into an Apollo list writer, using one element marshaller per item; a
 * null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object CareerStatsWriter : Function2<List<MiniProfileQuery.CareerStat?>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(list: List<MiniProfileQuery.CareerStat?>?, listItemWriter: ResponseWriter.ListItemWriter) {
		if (list != null) {
			for (listItem in list) {
				// A null element passes null to writeObject rather than being skipped.
				listItemWriter.writeObject(listItem?.marshaller())
			}
		}
	}
}
