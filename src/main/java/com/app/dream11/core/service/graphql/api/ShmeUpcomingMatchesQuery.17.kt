/*
 * Declares an Apollo GraphQL query whose response and wrapped types are both Data, with shared
 * operation name and query text in its companion.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.onCreate
import o.onLaunch
import o.onRetainCustomNonConfigurationInstance
import o.onStateChanged

class ShmeUpcomingMatchesQuery() : Query<Data, Data, onRetainCustomNonConfigurationInstance.values> {

  /**
   * Both lateinit fields throw if read before being set, and only this class can set them.
   */
  companion object {
    lateinit var OPERATION_NAME: onCreate
      private set

    lateinit var QUERY_DOCUMENT: String
      private set
  }



}
