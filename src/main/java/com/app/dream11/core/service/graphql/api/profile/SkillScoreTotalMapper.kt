/*
 * Maps a response onto a SkillScoreTotal value through the SkillScoreTotal companion factory,
 * returning it typed only as Any.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SkillScoreTotalMapper :
    ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      MiniProfileQuery.SkillScoreTotal.Companion.invoke(responseReader)
}
