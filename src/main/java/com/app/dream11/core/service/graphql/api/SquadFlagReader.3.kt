/*
 * Builds a PromotionalMatchesQuery.Flag by passing the onStateChanged reader straight to the Flag
 * constructor.
 */
package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object SquadFlagReader : Function1<onStateChanged, PromotionalMatchesQuery.Flag> {
  override fun invoke(reader: onStateChanged): PromotionalMatchesQuery.Flag = PromotionalMatchesQuery.Flag(reader)
}
