/*
 * Builds MiniProfileQuery.Data from an Apollo response reader, handing all field parsing to
 * Data.invoke with the same reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<MiniProfileQuery.Data> {
	override fun map(responseReader: ResponseReader): MiniProfileQuery.Data = MiniProfileQuery.Data.invoke(responseReader)
}
