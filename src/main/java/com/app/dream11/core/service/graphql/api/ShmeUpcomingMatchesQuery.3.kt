/*
 * Names a GraphQL query operation through a companion constant, and the class body adds nothing
 * beyond that name.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import vendor.Operation
import vendor.OperationName
import vendor.ResponseFieldMapper
import vendor.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    /**
     * One object is shared through the companion, and its name() returns the same literal on every
     * call.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }




}
