/*
 * ResponseFieldMapper for MyTeam; map builds the team from the reader, the same construction
 * MyTeamReader performs as a lambda.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyTeamMapper : ResponseFieldMapper<ContestItem.MyTeam> {
  public override fun map(responseReader: ResponseReader): ContestItem.MyTeam =
      ContestItem.MyTeam(responseReader)
}
