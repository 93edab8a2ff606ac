/*
 * Builds the getUpiIntentAppList GraphQL query for Apollo: five variables go out, and a list of
 * apps with optional health details comes back. The same variable names feed the request body and
 * the argument references in Data's response field, so they must match the $-names in
 * QUERY_DOCUMENT. SimpleOperationResponseParser parses a response through responseFieldMapper,
 * starting at Data.invoke and going down through UpiIntentApp, Health and Icon. Each nested type's
 * marshaller writes back the same fields, at the same RESPONSE_FIELDS indices, that its reader
 * reads.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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

/**
 * Lists the UPI intent apps that the server knows for this customer, each with its blacklist flag
 * and payment health. UpiHelper matches them to the installed UPI apps by label, drops the
 * blacklisted ones and shows the health of the others.
 */
data class GetUpiIntentAppListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String
) : Query<GetUpiIntentAppListQuery.Data, GetUpiIntentAppListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Gives the raw variable values keyed by name. Here customer stays a Customer object, while
    // marshaller writes it field by field. Each call builds a new map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // customer is an input object, so it is written through its own marshaller.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }
  }

  /**
   * Returns the fixed hash from the companion; the request composer sends it only when
   * autoPersistQueries is true.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query's data and its wrapped form are the same Data type, so the parsed value is returned
   * unchanged, and a null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper, and the root object is always read through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * All four parse overloads end here: SimpleOperationResponseParser reads the JSON from source,
   * builds Data through responseFieldMapper and uses the given adapters for custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the ByteString form can take the BufferedSource
   * path above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are autoPersistQueries false and withQueryDocument true, so the body carries the
   * full minified query text and no persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose both flags; for instance, true and false sends only the hash in the
   * persisted-query extension, without the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response: upiIntentApps is null when the server returns no list, and each entry in
   * the list may itself be null.
   */
  data class Data(
    val upiIntentApps: List<UpiIntentApp?>?
  ) : Operation.Data {
    // Writes the list back under the same field. A null entry goes through writeObject with a null
    // marshaller, so the list keeps its length and positions.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], upiIntentApps) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * The one root field, marked optional by the true flag. Each argument is a Variable
       * reference resolved by name from valueMap, so renaming a variable means changing both the
       * valueMap key and the variableName here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("upiIntentApps", "upiIntentApps", mapOf(
            "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
            "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
            "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
            "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
            "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum")), true, null)
      )

      /**
       * Hands each list item's reader to UpiIntentApp.invoke. A missing list leaves upiIntentApps
       * null, and the item type allows null entries.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        upiIntentApps = reader.readList<UpiIntentApp>(RESPONSE_FIELDS[0]) { item ->
          item.readObject<UpiIntentApp> { UpiIntentApp(it) }
        }
      )
    }
  }

  /**
   * The __typename default applies only when an instance is built by hand; invoke always passes
   * the value the server sent.
   */
  data class UpiIntentApp(
    val __typename: String = "UpiIntentApp",
    val name: String?,
    val isBlacklisted: Boolean,
    val health: Health?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeBoolean(RESPONSE_FIELDS[2], isBlacklisted)
      writer.writeObject(RESPONSE_FIELDS[3], health?.marshaller())
    }

    companion object {
      /**
       * The index order here is the order in which the marshaller writes and invoke reads: 0
       * __typename, 1 name, 2 isBlacklisted, 3 health. The false or true flag marks whether the
       * field may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forBoolean("isBlacklisted", "isBlacklisted", null, false, null),
        ResponseField.forObject("health", "health", null, true, null)
      )

      /**
       * __typename and isBlacklisted are read with !!, so a response missing either one throws
       * NullPointerException and fails the parse. name and health may be null.
       */
      operator fun invoke(reader: ResponseReader): UpiIntentApp = UpiIntentApp(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1]),
        isBlacklisted = reader.readBoolean(RESPONSE_FIELDS[2])!!,
        health = reader.readObject<Health>(RESPONSE_FIELDS[3]) { Health(it) }
      )
    }
  }

  /**
   * message, textColor and backgroundColor are required strings; only disablePayment and icon can
   * be absent.
   */
  data class Health(
    val __typename: String = "Health",
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], textColor)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )

      /**
       * Follows the field flags: the three required strings are asserted with !!, while a null
       * icon object leaves icon null without calling Icon.invoke.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
        icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { Icon(it) },
        textColor = reader.readString(RESPONSE_FIELDS[4])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )
    }
  }

  /**
   * src is optional, so an icon may arrive with no image source.
   */
  data class Icon(
    val __typename: String = "Icon",
    val src: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Icon = Icon(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  companion object {
    /**
     * SHA-256 of QUERY_DOCUMENT, as Apollo names an operation for persisted queries; it must be
     * computed again whenever the document changes.
     */
    const val OPERATION_ID: String = "4f984fd7797b9754b1876d0611936549745e4abe56ae181202aa65ae9d0413ee"

    /**
     * Minified once, when the companion loads, which collapses the literal's whitespace. Its
     * nesting and field order match the Data, UpiIntentApp, Health and Icon readers.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query getUpiIntentAppList(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$base64Request: String!, \$checksum: String!) {\n  upiIntentApps(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, base64Request: \$base64Request, checksum: \$checksum) {\n    __typename\n    name\n    isBlacklisted\n    health {\n      __typename\n      message\n      disablePayment\n      icon {\n        __typename\n        src\n      }\n      textColor\n      backgroundColor\n    }\n  }\n}")

    /**
     * Must equal the name after query in QUERY_DOCUMENT; the composer sends it as the request's
     * operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getUpiIntentAppList"
    }
  }
}
