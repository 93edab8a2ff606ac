package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each shared banner of a tour as an object list item.
internal object SharedBannersWriter : Function2<List<ContestShareQuery.SharedBanner>?, ResponseWriter.ListItemWriter, Unit> {
	override fun invoke(list: List<ContestShareQuery.SharedBanner>?, listItemWriter: ResponseWriter.ListItemWriter) {
		// A null list writes no items, so the writer's output stays empty rather than failing.
		if (list != null) {
			for (sharedBanner in list) {
				listItemWriter.writeObject(sharedBanner.marshaller())
			}
		}
	}
}
