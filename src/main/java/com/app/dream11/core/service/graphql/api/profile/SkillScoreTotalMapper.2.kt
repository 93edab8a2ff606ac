/*
 * Wraps SkillScoreTotal.invoke as a Function1, so reading it from a reader can be passed as a
 * function value.
 */
package com.app.dream11.core.service.graphql.api.profile

import kotlin.jvm.functions.Function1
import o.ResponseReader

internal object SkillScoreTotalMapper : Function1<ResponseReader, MiniProfileQuery.SkillScoreTotal> {
	override fun invoke(reader: ResponseReader): MiniProfileQuery.SkillScoreTotal =
			MiniProfileQuery.SkillScoreTotal.invoke(reader)
}
