/*
 * Wraps the PhoneBookSyncV2 GraphQL mutation for Apollo's runtime: one phoneBook string goes out
 * and one string, phoneBookSyncV2, comes back. The constructor value flows into the variables
 * object. That object exposes it as a map and also writes it through the input marshaller when a
 * request body is composed. Responses flow the other way: every parse overload ends in
 * SimpleOperationResponseParser, which builds Data from the reader supplied by
 * responseFieldMapper. The companion holds the fixed id, minified document and name that all
 * instances share.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.io.IOException
import okio.ByteString

public data class PhoneBookSyncV2Mutation(
  public val phoneBook: String,
) : Mutation<PhoneBookSyncV2Mutation.Data, PhoneBookSyncV2Mutation.Data,
    Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Transient keeps this anonymous object out of Java serialization. It reads phoneBook from the
   * enclosing instance, so it always reflects the constructor value.
   */
  @Transient
  private val variables: Operation.Variables = object :
      Operation.Variables() {
    // A new map is built on each call, keyed by the same name as the $phoneBook variable in the
    // query document.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["phoneBook"] = this@PhoneBookSyncV2Mutation.phoneBook
      return result
    }

    // Writes the same key and value as valueMap, so the map and the serialized request agree.
    public override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
      writer.writeString("phoneBook", this@PhoneBookSyncV2Mutation.phoneBook)
    }
  }

  public override fun variables(): Operation.Variables = variables

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and delegates to the BufferedSource overload.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, which is enough here because both the variable and
   * the result are plain strings.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersist false and withDocument true, so by default the full document text is sent.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersist: Boolean,
    withDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withDocument, scalarTypeAdapters)

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Data is already the wrapped type, so it passes through unchanged, including null.
   */
  public override fun wrapData(data: Data?): Data? = data

  data class Data(
    public val phoneBookSyncV2: String,
  ) : Operation.Data {
    /**
     * Writes the same single field descriptor that invoke reads, so marshalling mirrors parsing.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Data.phoneBookSyncV2)
    }

    companion object {
      // The field takes the mutation's phoneBook variable as its argument
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("phoneBookSyncV2", "phoneBookSyncV2", mapOf(
            "phoneBook" to mapOf("kind" to "Variable", "variableName" to "phoneBook")), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // The !! throws NullPointerException when the response omits phoneBookSyncV2 or holds null
        // for it.
        val phoneBookSyncV2 = reader.readString(RESPONSE_FIELDS[0])!!
        return Data(
          phoneBookSyncV2 = phoneBookSyncV2
        )
      }

      /**
       * Callers write Data.Mapper() as if constructing a class, and each call returns a new mapper
       * that delegates to invoke.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "cdcb8d6b47b1db191a0bcd9d96c6271d0b9f89797f3ca8b019b1d86ad48c53bb"

    /**
     * The ${'$'} yields a literal dollar sign without Kotlin interpolation, and minify runs once
     * at class load to compact the multi-line text.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation PhoneBookSyncV2(${'$'}phoneBook: String!) {\n"
        + "  phoneBookSyncV2(phoneBook: ${'$'}phoneBook)\n"
        + "}"
    )

    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "PhoneBookSyncV2"
    }
  }
}
