/*
 * Builds a PromotionalMatchesQuery.FlagWithName by passing the onStateChanged reader straight to
 * the FlagWithName constructor.
 */
package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object SquadFlagWithNameReader : Function1<onStateChanged, PromotionalMatchesQuery.FlagWithName> {
  override fun invoke(reader: onStateChanged): PromotionalMatchesQuery.FlagWithName = PromotionalMatchesQuery.FlagWithName(reader)
}
