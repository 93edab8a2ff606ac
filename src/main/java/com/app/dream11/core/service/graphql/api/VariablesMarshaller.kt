/*
 * Copies ContestShareQuery's four variables into an input field writer under their GraphQL names.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: ContestShareQuery) : InputFieldMarshaller {
	override fun marshal(writer: InputFieldWriter) {
		writer.writeValue("site", query.site)
		writer.writeValue("matchId", query.matchId)
		writer.writeValue("tourId", query.tourId)
		// Only contestId uses writeCustom, tagged CustomType.ID, so it is written as the ID
		// scalar, not a plain value.
		writer.writeCustom("contestId", CustomType.ID, query.contestId)
	}
}
