/*
 * Turns a response reader into ContestShareQuery.Data by handing all parsing to Data's invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryDataMapper : ResponseFieldMapper<ContestShareQuery.Data?> {
	override fun map(responseReader: ResponseReader): ContestShareQuery.Data {
		// Never returns null, although the mapper's type argument allows it.
		return ContestShareQuery.Data.invoke(responseReader)
	}
}
