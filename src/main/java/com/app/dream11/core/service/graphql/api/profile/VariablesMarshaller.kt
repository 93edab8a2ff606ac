/*
 * Writes the query's two variables into an Apollo input writer by name.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: MiniProfileQuery) : InputFieldMarshaller {
	override fun marshal(writer: InputFieldWriter) {
		// These keys must match the variable names declared in the GraphQL operation.
		writer.writeInt("id", query.id)
		writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
	}
}
