package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper that builds a SkillScoreTotal from the current reader position.
 */
class SkillScoreTotalMapper :
    ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
      MiniProfileQuery.SkillScoreTotal.Companion.invoke(responseReader)
}
