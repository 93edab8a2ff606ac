/*
 * Declares an Apollo query that carries a slug string, with its query text and operation name held
 * once in companion fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

class ShmeUpcomingMatchesQuery(
  public val slug: String,
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {



  public companion object {
    /**
     * Reading these before assignment throws UninitializedPropertyAccessException.
     */
    public lateinit var QUERY_DOCUMENT: String
      private set

    public lateinit var OPERATION_NAME: OperationName
      private set
  }
}
