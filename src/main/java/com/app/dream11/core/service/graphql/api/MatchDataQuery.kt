/*
 * Defines a GraphQL query that fetches one match inside a tour and turns the JSON reply into
 * nested typed objects. The query instance holds the variables, and its variables object gives
 * them out both as a map and through a field writer. `composeRequestBody` sends the query document
 * together with those variables. `parse` hands the reply to `SimpleOperationResponseParser`, which
 * reads it through `responseFieldMapper` and the nested readers `Data`, then `Tour`, then `Match`,
 * then `Fragments`, then `MatchData`. Each level's marshaller walks the same tree back in the same
 * field order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.MatchData
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * The four required variables are always sent. The two optional flags default to absent; an absent
 * flag is left out of the variables, so the `false` default declared in the query document
 * applies.
 */
data class MatchDataQuery(
  val site: String,
  val tourId: Int,
  val matchId: Int,
  val showJoinCount: Boolean,
  val fetchNotificationData: Input<Boolean> = Input.absent(),
  val fetchNetworkInMatchData: Input<Boolean> = Input.absent()
) : Query<MatchDataQuery.Data, MatchDataQuery.Data, Operation.Variables> {
  /**
   * Marked transient so that Java serialization of the query skips this anonymous variables
   * object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. Only defined optional inputs become keys, so an absent flag
    // adds no key at all, which is not the same as a key mapped to null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["site"] = site 
      result["tourId"] = tourId 
      result["matchId"] = matchId 
      result["showJoinCount"] = showJoinCount 
      if (fetchNotificationData.defined) {
        result["fetchNotificationData"] = fetchNotificationData.value 
      }
      if (fetchNetworkInMatchData.defined) {
        result["fetchNetworkInMatchData"] = fetchNetworkInMatchData.value 
      }
      return result
    }

    override
        // Writes the same variables in the same order as `valueMap`; a variable added to one of
        // the two must be added to the other as well.
        fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller{
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          
          writer.writeString("site", site)
          
          writer.writeInt("tourId", tourId)
          
          writer.writeInt("matchId", matchId)
          
          writer.writeBoolean("showJoinCount", showJoinCount)
          
          if (fetchNotificationData.defined) {
            writer.writeBoolean("fetchNotificationData", fetchNotificationData.value)
          }
          
          if (fetchNetworkInMatchData.defined) {
            writer.writeBoolean("fetchNetworkInMatchData", fetchNetworkInMatchData.value)
          }
        }
      }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.invoke(responseReader)
      }
    }
  }

  /**
   * Uses the default scalar adapters and sends the full query document without persisted-query
   * hashing.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser reads the JSON stream and builds `Data` through `responseFieldMapper`; the other
   * `parse` overloads all end up here.
   */
  @Throws(IOException::class)
  @JvmOverloads
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio `Buffer` so the stream-based overload can read them.
   */
  @Throws(IOException::class)
  @JvmOverloads
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries = false, withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Returns the fixed identifier kept in the companion object, which the request composer can use
   * in place of the document.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the parsed data unchanged, because this query uses `Data` both as its response type
   * and as its wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response. The `tour` field is required, so a null tour fails while `Data` is being
   * read.
   */
  data class Data(
    val tour: Tour
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], tour.marshaller())
    }

    companion object {
      /**
       * Each argument map uses kind "Variable", so the `site` and `id` arguments take their values
       * from the operation's `site` and `tourId` variables rather than from literals.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("tour", "tour", mapOf<String, Any?>(
                      "site" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "site"
                      ),
                      "id" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "tourId"
                      )
              ), false, null))

      /**
       * The `!!` turns a missing or null tour into a `NullPointerException` while parsing, instead
       * of producing a `Data` without one.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          tour = reader.readObject<Tour>(RESPONSE_FIELDS[0]) { reader ->
                    Tour.invoke(reader)
                  }!!
        )
      }

      /**
       * Gives a separate mapper object that reads `Data` in the same way as `invoke`.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object  : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  data class Tour(
    val __typename: String = "Tour",
    val match: Match
  ) {
    /**
     * Writes the fields in the order of `RESPONSE_FIELDS`: first the type name, then the nested
     * match.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename) 
      writer.writeObject(RESPONSE_FIELDS[1], match.marshaller()) }

    companion object {
      /**
       * The match field's `id` argument is bound to the `matchId` variable, in the same way the
       * tour is bound to `tourId`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("match", "match", mapOf<String, Any?>(
                      "id" to mapOf<String, Any?>(
                              "kind" to "Variable",
                              "variableName" to "matchId"
                      )
              ), false, null))

      /**
       * Both fields are required. A null `__typename` or null match throws through `!!`, so a tour
       * is never built half-filled.
       */
      operator fun invoke(reader: ResponseReader): Tour {
        return Tour(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                match = reader.readObject<Match>(RESPONSE_FIELDS[1]) { reader ->
                          Match.invoke(reader)
                        }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = object  : ResponseFieldMapper<Tour> {
        override fun map(responseReader: ResponseReader): Tour = Tour.invoke(responseReader)
      }
    }
  }

  data class Match(
    val __typename: String = "Match",
    val fragments: Fragments
  ) {
    /**
     * The fragment writes into the same writer rather than into a nested object, so the
     * `MatchData` fields sit beside `__typename` in the match object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename) 
      fragments.marshaller().marshal(writer) }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * `Fragments` reads from the same reader as the match, because the fragment's fields belong
       * to the match object itself, not to a child object.
       */
      operator fun invoke(reader: ResponseReader): Match {
        return Match(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = object  : ResponseFieldMapper<Match> {
        override fun map(responseReader: ResponseReader): Match = Match.invoke(responseReader)
      }
    }

    /**
     * Holds the named fragment spread on the match. It is the only place the match's detailed
     * fields are kept.
     */
    data class Fragments(
      val matchData: MatchData
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(matchData.marshaller())
      }

      companion object {
        /**
         * The single fragment entry, keyed on `__typename`, is the field that `readFragment` uses
         * to read `MatchData` from the current match object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null))

        /**
         * If `readFragment` gives back null, the `!!` makes parsing of the whole match fail.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
                  matchData = reader.readFragment<MatchData>(RESPONSE_FIELDS[0]) { reader ->
                            MatchData.invoke(reader)
                          }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object  : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Fixed identifier for this operation. It is returned unchanged by `operationId`.
     */
    const val OPERATION_ID: String = "4ab2bb5bf8d6e2239a6e0b29ee7f78e1f283d94c1abbe63c11d9608ed95015f3"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MatchDataQuery(\$site: String!, \$tourId: Int!, \$matchId: Int!, \$showJoinCount: Boolean!, \$fetchNotificationData: Boolean = false, \$fetchNetworkInMatchData: Boolean = false) {\n  tour(site: \$site, id: \$tourId) {\n    __typename\n    match(id: \$matchId) {\n      __typename\n      ...MatchData\n    }\n  }\n}\nfragment MatchData on Match {\n  __typename\n  id\n  name\n  startTime\n  matchDetail\n  joinedContestsCount @include(if: \$showJoinCount)\n  winningsAmount @include(if: \$showJoinCount)\n  noOfTeams @include(if: \$showJoinCount)\n  status\n  lineupStatus\n  isFantasyLiveMatchAvailable\n  matchHighlight {\n    __typename\n    text\n    color\n  }\n  squads {\n    __typename\n    squadColorPalette\n    id\n    name\n    shortName\n    flag {\n      __typename\n      src\n    }\n    flagWithName {\n      __typename\n      src\n    }\n    fullName\n  }\n  tour {\n    __typename\n    id\n    name\n    slug\n  }\n  liveBroadcast {\n    __typename\n    artwork {\n      __typename\n      src\n    }\n  }\n  myNetworkInfo @include(if: \$fetchNetworkInMatchData) {\n    __typename\n    ...NetworkInfoFragment\n  }\n  ...GUserSubscribedNotification @include(if: \$fetchNotificationData)\n}\nfragment GUserSubscribedNotification on Match {\n  __typename\n  isNotificationSubscribed\n  notificationSubscriptions {\n    __typename\n    name\n    notificationSubscriptionOptions {\n      __typename\n      id\n      type\n      name\n      isSelected\n    }\n  }\n}\nfragment NetworkInfoFragment on MyNetworkInfo {\n  __typename\n  networkMemberTeams {\n    __typename\n    ...NetworkMemberTeam\n  }\n  totalCount\n}\nfragment NetworkMemberTeam on TeamsInNetwork {\n  __typename\n  name\n  profilePic {\n    __typename\n    src\n  }\n}")

    /**
     * The name returned here matches the operation name written in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchDataQuery"
    }
  }
}
