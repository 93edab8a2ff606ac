/*
 * Defines a GraphQL query with no variables that fetches the current user's __typename and
 * showOnboarding flag. Apollo takes the query text, id and name from the companion object, builds
 * the request body with OperationRequestBodyComposer, and parses replies with
 * SimpleOperationResponseParser. The parser reads the reply through responseFieldMapper into Data
 * and then Me. Data and Me can also write themselves back out, using the same RESPONSE_FIELDS
 * arrays they read with.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

class ProfileLiteQuery : Query<ProfileLiteQuery.Data, ProfileLiteQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw result type and the wrapped one, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query takes no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The byte string is copied into a new okio Buffer so that the BufferedSource overload does the
   * actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This default body always carries the full query document and turns automatic persisted queries
   * off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose persisted-query mode and whether the document text is included in the
   * body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the response. The me field is required, so reading fails if the server leaves it out.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
                                                                  }
                                                                }


    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): Data {
        // The !! turns a missing or null me into a NullPointerException instead of producing a
        // Data with no user.
        val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader -> Me.invoke(reader)}!!

        return Data(
          me = me
        )
      }


      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }

    }
  }

  /**
   * The current user's part of the response. __typename defaults to User only when a Me is built
   * in code; invoke stores whatever the server sent.
   */
  data class Me(
    val __typename: String = "User",
    val showOnboarding: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], showOnboarding)
                                                                  }
                                                                }


    companion object {
      /**
       * invoke and marshaller both use indexes 0 and 1, so any change to this order must be made
       * in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("showOnboarding", "showOnboarding", null, false, null)
      )


      operator fun invoke(reader: ResponseReader): Me {
        // Both fields are declared non-null, so a null from the reader throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val showOnboarding = reader.readBoolean(RESPONSE_FIELDS[1])!!

        return Me(
          __typename = __typename,
          showOnboarding = showOnboarding
        )
      }


      fun Mapper(): ResponseFieldMapper<Me> = object : ResponseFieldMapper<Me> {
        override fun map(responseReader: ResponseReader): Me = Me.invoke(responseReader)
      }

    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4398d23fca3932dc83085b98e3ad0a7abe9faf3614775ce359c481f712df63bf"

    /**
     * trimMargin first strips the leading pipes, then the text is minified once, when the
     * companion object is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query ProfileLiteQuery {
        |  me {
        |    __typename
        |    showOnboarding
        |  }
        |}
        """.trimMargin())

    /**
     * Matches the operation name written in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProfileLiteQuery"
    }
  }

}
