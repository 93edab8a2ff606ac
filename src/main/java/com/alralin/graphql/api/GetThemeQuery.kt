/*
 * Describes a GraphQL query that fetches a display theme (logo, colours, brand name) for a
 * merchant, account and customer, and turns the JSON reply into nested Data, Theme and Logo
 * objects. The caller builds it from five variables, and the request body combines the minified
 * query text with those variables. The reply goes through SimpleOperationResponseParser, which
 * calls responseFieldMapper, then Data(reader), Theme(reader) and Logo(reader) in that order. Each
 * level reads its fields by position from its own RESPONSE_FIELDS array, and each marshaller
 * writes them back at the same positions.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
import java.io.IOException

/**
 * base64Request defaults to absent, which leaves it out of the variables entirely; an Input that
 * is defined but holds null is still sent, with a null value.
 */
data class GetThemeQuery(
        val merchantKey: String,
        val accountKey: String,
        val customerId: String,
        val base64Request: Input<String> = Input.absent(),
        val checksum: String
) : Query<GetThemeQuery.Data, GetThemeQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed constant, so every instance reports the same id whatever its variables.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the parsed and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Hands each ResponseReader to Data.invoke, which starts the Data, Theme, Logo descent.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Every parse overload ends here: ByteString input is copied into a Buffer first, and calls
   * without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Buffer.write returns the same Buffer, so it can be passed straight on as a BufferedSource.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the body carries the full query
   * text along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Lets the caller choose both flags instead of the fixed false/true used by the other two
   * overloads.
   */
  override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. For example, with base64Request absent it holds four keys;
    // with it defined it holds five.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = merchantKey
      this["accountKey"] = accountKey
      this["customerId"] = customerId
      // Checks whether the value is defined, not whether it is null, so an explicitly null value
      // still adds the key.
      if (base64Request.defined) {
        this["base64Request"] = base64Request.value
      }
      this["checksum"] = checksum
    }

    // Writes the same fields under the same names and conditions as valueMap. Keep the two in
    // step, or the request body and the reported variables will differ.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("merchantKey", merchantKey)
        it.writeString("accountKey", accountKey)
        it.writeString("customerId", customerId)
        if (base64Request.defined) {
          it.writeString("base64Request", base64Request.value)
        }
        it.writeString("checksum", checksum)
      }
    }
  }

  /**
   * theme is nullable because its field is declared optional, so a null theme in the reply is not
   * an error.
   */
  data class Data(
          val theme: Theme?
  ) : Operation.Data {
    /**
     * Writes null for the theme object when theme is null; otherwise it delegates to Theme's
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], theme?.marshaller())
    }

    companion object {
      /**
       * Each argument refers to a query variable by name, while version is the literal V2. These
       * must match the theme(...) call in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("theme", "theme",
              mutableMapOf<String, Any>(
              "merchantKey" to mutableMapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"),
              "accountKey" to mutableMapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "accountKey"),
              "customerId" to mutableMapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "customerId"),
              "base64Request" to mutableMapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "base64Request"),
              "checksum" to mutableMapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "checksum"),
              "version" to "V2"), true, null)
      )

      /**
       * readObject returns null when the reply's theme is null; otherwise it builds a Theme from a
       * nested reader.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return reader.run {
          Data(
              theme = readObject<Theme>(RESPONSE_FIELDS[0]) { reader ->
                Theme(reader)
              }
          )
        }
      }
    }
  }

  /**
   * Only __typename is required; logo and all the colour and name strings may be null.
   */
  data class Theme(
          val __typename: String,
          val logo: Logo?,
          val headerColor: String?,
          val headerTextColor: String?,
          val brandName: String?,
          val buttonPrimaryColor: String?,
          val buttonPrimaryTextColor: String?
  ) {
    /**
     * Each index must point to the same field that invoke reads at that position in
     * RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], logo?.marshaller())
      it.writeString(RESPONSE_FIELDS[2], headerColor)
      it.writeString(RESPONSE_FIELDS[3], headerTextColor)
      it.writeString(RESPONSE_FIELDS[4], brandName)
      it.writeString(RESPONSE_FIELDS[5], buttonPrimaryColor)
      it.writeString(RESPONSE_FIELDS[6], buttonPrimaryTextColor)
    }

    companion object {
      /**
       * invoke and marshaller both address these entries by index, so reordering or inserting
       * entries means updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("logo", "logo", null, true, null),
              ResponseField.forString("headerColor", "headerColor", null, true, null),
              ResponseField.forString("headerTextColor", "headerTextColor", null, true, null),
              ResponseField.forString("brandName", "brandName", null, true, null),
              ResponseField.forString("buttonPrimaryColor", "buttonPrimaryColor", null, true,
              null),
              ResponseField.forString("buttonPrimaryTextColor", "buttonPrimaryTextColor", null,
              true, null)
      )

      /**
       * __typename is declared non-optional, so a missing value makes the !! throw a
       * NullPointerException rather than produce a partial Theme.
       */
      operator fun invoke(reader: ResponseReader): Theme {
        return reader.run {
          Theme(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              logo = readObject<Logo>(RESPONSE_FIELDS[1]) { reader ->
                Logo(reader)
              },
              headerColor = readString(RESPONSE_FIELDS[2]),
              headerTextColor = readString(RESPONSE_FIELDS[3]),
              brandName = readString(RESPONSE_FIELDS[4]),
              buttonPrimaryColor = readString(RESPONSE_FIELDS[5]),
              buttonPrimaryTextColor = readString(RESPONSE_FIELDS[6])
          )
        }
      }
    }
  }

  /**
   * Both fields are required, so a Logo exists only when the reply supplies both.
   */
  data class Logo(
          val __typename: String,
          val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * If src or __typename comes back null, the !! throws and parsing of this reply fails.
       */
      operator fun invoke(reader: ResponseReader): Logo {
        return reader.run {
          Logo(
              __typename = readString(RESPONSE_FIELDS[0])!!,
              src = readString(RESPONSE_FIELDS[1])!!
          )
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); as a const it can be read without building a query.
     */
    const val OPERATION_ID: String =
            "f1f9858c90b585b565e1df8aba3835bfb39c43245a4695844a1aeefe7214733e"

    /**
     * Minified once when the class loads. The \$ escapes stop Kotlin from interpolating, so the
     * GraphQL variables reach the server literally. base64Request is the only nullable variable,
     * which matches its Input type in the constructor.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getTheme(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$base64Request: String, \$checksum: String!) {\n" +
                    "  theme(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, base64Request: \$base64Request, checksum: \$checksum, version: V2) {\n" +
                    "    __typename\n" +
                    "    logo {\n" +
                    "      __typename\n" +
                    "      src\n" +
                    "    }\n" +
                    "    headerColor\n" +
                    "    headerTextColor\n" +
                    "    brandName\n" +
                    "    buttonPrimaryColor\n" +
                    "    buttonPrimaryTextColor\n" +
                    "  }\n" +
                    "}")

    /**
     * Returns getTheme, the same name given to the query in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getTheme"
    }
  }
}
