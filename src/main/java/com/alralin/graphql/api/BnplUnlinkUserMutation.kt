/*
 * Defines a GraphQL mutation that sends six required arguments to the server's bnplUnlinkUser
 * field and reads back a type name and a nullable isDelinked flag. The constructor properties feed
 * the variables object, which exposes them both as a plain map and through an
 * InputFieldMarshaller. The composeRequestBody overloads hand the operation to
 * OperationRequestBodyComposer to build the request. Responses go through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data builds
 * the nested BnplUnlinkUser. Each RESPONSE_FIELDS array is read by position, so its order must
 * match the indexes used by the matching reader and marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.ByteString

/**
 * As a data class, equality and hashCode cover all six arguments, so two mutations with the same
 * inputs compare equal.
 */
data class BnplUnlinkUserMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplUnlinkUserMutation.Data, BnplUnlinkUserMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. Customer and BNPL are stored as the objects themselves, not
    // in their wire form.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("bnplName", bnplName)
      put("base64Request", base64Request)
      put("checksum", checksum)
    }

    // Writes customer as a nested object using its own marshaller, and writes bnplName as its
    // rawValue string, so the enum is sent by its raw value.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      it.writeObject("customer", customer.marshaller())
      it.writeString("bnplName", bnplName.rawValue)
      it.writeString("base64Request", base64Request)
      it.writeString("checksum", checksum)
    }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Passes this operation so the parser can use responseFieldMapper to turn the "data" object
    // into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a new Buffer so the BufferedSource overload can do the parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Sends the full query text and never uses persisted-query hashes.
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * The only overload where the caller picks the persisted-query and query-text options.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  data class BnplUnlinkUser(
    val __typename: String,
    val isDelinked: Boolean?
  ) {
    /**
     * Index 0 is __typename and index 1 is isDelinked, matching RESPONSE_FIELDS below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isDelinked)
    }

    companion object {
      operator fun invoke(reader: ResponseReader): BnplUnlinkUser {
        // __typename is declared non-optional, so a missing or null value throws a
        // NullPointerException here. isDelinked may be null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isDelinked = reader.readBoolean(RESPONSE_FIELDS[1])
        return BnplUnlinkUser(
            __typename = __typename,
            isDelinked = isDelinked
        )
      }

      /**
       * The fourth argument marks a field as optional: false for __typename and true for
       * isDelinked.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isDelinked", "isDelinked", null, true, null)
      )
    }
  }

  data class Data(
    val bnplUnlinkUser: BnplUnlinkUser
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], bnplUnlinkUser.marshaller())
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Data {
        // A null bnplUnlinkUser object in the response fails on the !! with a NullPointerException
        // instead of producing a Data.
        val bnplUnlinkUser = reader.readObject<BnplUnlinkUser>(RESPONSE_FIELDS[0]) {
          BnplUnlinkUser.invoke(it)
        }!!
        return Data(
            bnplUnlinkUser = bnplUnlinkUser
        )
      }

      /**
       * Each argument is a Variable reference that is resolved by name against the operation's
       * variables. The key order here, with checksum before base64Request, follows the call in
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("bnplUnlinkUser", "bnplUnlinkUser", mapOf<String, Any?>(
              "merchantKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "merchantKey"
              ),
              "accountKey" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "accountKey"
              ),
              "customer" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "customer"
              ),
              "bnplName" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "bnplName"
              ),
              "checksum" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "checksum"
              ),
              "base64Request" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "base64Request"
              )
          ), false, null)
      )
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String =
        "4434e93cb759d15a1cbb07b656de5c788105248e8952652e96901978bf1dc9cb"

    /**
     * Minified once, when the companion is initialised. The ${'$'} pieces put literal dollar signs
     * into the raw string, and trimMargin strips the leading | margins.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation bnplUnlinkUser(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  bnplUnlinkUser(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request) {
        |    __typename
        |    isDelinked
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned by name(). It matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplUnlinkUser"
    }
  }
}
