/*
 * Builds and decodes the GraphQL query GetSavedCardsList for the Apollo runtime. The query object
 * holds six input values and exposes them through its variables object. composeRequestBody joins
 * QUERY_DOCUMENT with those variables into a request body, and every parse overload funnels the
 * reply into SimpleOperationResponseParser, which drives responseFieldMapper. Decoding runs
 * top-down: Data reads the savedCards list, each SavedCard reads its scalars and calls Expiry,
 * Type and Health, and those call Artwork and Icon. Each nested type pairs a companion invoke
 * reader with a marshaller that writes the same fields back, both indexing a private
 * RESPONSE_FIELDS array, so array order, both index lists and the query text must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardCategory
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * The six constructor properties are the only inputs. Apollo never sets them; it reads them
 * through variables() each time a request body is composed. Because this is a data class, two
 * queries with equal inputs compare equal and share a hashCode.
 */
data class GetSavedCardsListQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val amount: Double,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardsListQuery.Data, GetSavedCardsListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each key must match a $-variable name declared in QUERY_DOCUMENT. amount is stored boxed as
    // a Double, not converted to a string. A fresh mutable map is built on every call, so callers
    // cannot change another caller's copy.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customerId"] = customerId
      result["amount"] = amount
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      return result
    }

    // This writes the same six values as valueMap, in the form the request composer needs. If a
    // variable is added or renamed, both places must be updated.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        // writeDouble matches the Float! type that QUERY_DOCUMENT declares for $amount, since
        // GraphQL Float is double precision.
        writer.writeDouble("amount", amount)
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Returns the shared singleton from the companion, whose name must equal the operation name
   * written in the query text.
   */
  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    // Every call builds a new Data straight from the reader, through Data's companion invoke.
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * All other parse overloads end here. The shared parser reads the JSON reply and hands the data
   * object to responseFieldMapper. Read failures surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is first wrapped in a new okio Buffer, so this path costs one copy into the
   * buffer before the source-based parse runs.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Fills in ScalarTypeAdapters.DEFAULT. Example: parse(bytes) becomes parse(bytes, DEFAULT), then
   * parse(Buffer().write(bytes), DEFAULT), then SimpleOperationResponseParser.parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Same default as above, for callers that already hold a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Default flags: autoPersistQueries false and withQueryDocument true, so the full query text is
   * sent along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * The composer takes the query text, variables and name from this object's own overrides. That
   * is why queryDocument, variables and name must stay consistent with each other.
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
   * Returns the fixed constant from the companion unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is used both as the operation data and as the wrapped result type, so no conversion is
   * needed and null passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the decoded reply. savedCards is non-nullable. An empty list from the server decodes
   * to an empty list, but null at any level fails during decoding.
   */
  data class Data(
    val savedCards: List<SavedCard>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Each card is written through its own marshaller in list order. The null-safe forEach
        // writes no items if the lambda receives a null list.
        writer.writeList(RESPONSE_FIELDS[0], savedCards) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
      }
    }

    companion object {
      /**
       * readList is force-unwrapped because the field is declared non-optional, so a null list
       * throws a NullPointerException. The map { it!! } step likewise throws on any null element
       * instead of keeping it.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readList(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<SavedCard> { SavedCard(it) }
          }!!.map{ it!! }
      )

      /**
       * Only one field exists, at index 0. The argument map mirrors the savedCards arguments in
       * QUERY_DOCUMENT. Six are variable references; paymentFlow "normal" and version "V2" are
       * literal values that must match the text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
          responseName = "savedCards",
          fieldName = "savedCards",
          arguments = mapOf("merchantKey" to mapOf("kind" to "Variable", "variableName" to
              "merchantKey"),
              "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
              "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"),
              "amount" to mapOf("kind" to "Variable", "variableName" to "amount"),
              "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
              "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
              "paymentFlow" to "normal",
              "version" to "V2"),
          optional = false,
          conditions = null
        )
      )
    }
  }

  /**
   * One card entry. Properties read with !! in invoke are non-nullable here; the seven nullable
   * ones match the fields marked optional in RESPONSE_FIELDS.
   */
  data class SavedCard(
    val __typename: String,
    val cardNumber: String,
    val category: CardCategory,
    val token: String,
    val expiry: Expiry,
    val issuer: String?,
    val type: Type,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: Health?
  ) {
    /**
     * Writes the fields back in the same index order that invoke reads them, 0 through 12. Nested
     * objects delegate to their own marshallers.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], cardNumber)
        // The enum is written as its raw string, the reverse of the safeValueOf conversion in
        // invoke.
        writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
        writer.writeString(RESPONSE_FIELDS[3], token)
        writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], issuer)
        writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
        writer.writeString(RESPONSE_FIELDS[7], nickname)
        writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
        writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
        writer.writeString(RESPONSE_FIELDS[10], errorMessage)
        writer.writeString(RESPONSE_FIELDS[11], promotionText)
        // When health is null, a null marshaller is passed, so the optional field is written
        // without an object.
        writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
      }
    }

    companion object {
      /**
       * Required fields use !! and throw a NullPointerException if the reply omits them. Optional
       * ones pass null through. Nested objects are decoded by calling the child type's invoke
       * inside readObject.
       */
      operator fun invoke(reader: ResponseReader): SavedCard = SavedCard(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
        category = reader.readString(RESPONSE_FIELDS[2])!!.let {
          // Turning the raw string into CardCategory is left entirely to CardCategory.safeValueOf.
          CardCategory.safeValueOf(it)
        },
        token = reader.readString(RESPONSE_FIELDS[3])!!,
        expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[4]) { reader ->
            Expiry(reader)
          }!!,
        issuer = reader.readString(RESPONSE_FIELDS[5]),
        type = reader.readObject<Type>(RESPONSE_FIELDS[6]) { reader ->
            Type(reader)
          }!!,
        nickname = reader.readString(RESPONSE_FIELDS[7]),
        nameOnCard = reader.readString(RESPONSE_FIELDS[8]),
        isAvailable = reader.readBoolean(RESPONSE_FIELDS[9]),
        errorMessage = reader.readString(RESPONSE_FIELDS[10]),
        promotionText = reader.readString(RESPONSE_FIELDS[11]),
        health = reader.readObject<Health>(RESPONSE_FIELDS[12]) { reader ->
            Health(reader)
          }
      )

      /**
       * The optional flags here must agree with the nullability used in invoke: indexes 5 and 7 to
       * 12 are optional, all others are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "cardNumber",
          fieldName = "cardNumber",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forEnum(
          responseName = "category",
          fieldName = "category",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "token",
          fieldName = "token",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "expiry",
          fieldName = "expiry",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "issuer",
          fieldName = "issuer",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "type",
          fieldName = "type",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "nickname",
          fieldName = "nickname",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "nameOnCard",
          fieldName = "nameOnCard",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forBoolean(
          responseName = "isAvailable",
          fieldName = "isAvailable",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "errorMessage",
          fieldName = "errorMessage",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "promotionText",
          fieldName = "promotionText",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "health",
          fieldName = "health",
          arguments = null,
          optional = true,
          conditions = null
        )
      )
    }
  }

  /**
   * All four fields are required. year and month are kept as the strings the server sends, with no
   * numeric parsing.
   */
  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], year)
        writer.writeString(RESPONSE_FIELDS[2], month)
        writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
      }
    }

    companion object {
      /**
       * isExpired is force-unwrapped, so a missing or null boolean fails the decode of the whole
       * card, and with it the whole list.
       */
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        year = reader.readString(RESPONSE_FIELDS[1])!!,
        month = reader.readString(RESPONSE_FIELDS[2])!!,
        isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "year",
          fieldName = "year",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "month",
          fieldName = "month",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forBoolean(
          responseName = "isExpired",
          fieldName = "isExpired",
          arguments = null,
          optional = false,
          conditions = null
        )
      )
    }
  }

  /**
   * Holds a required name and a required artwork list. An empty artwork list is accepted, but a
   * null entry is not.
   */
  data class Type(
    val __typename: String,
    val name: String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeList(RESPONSE_FIELDS[2], artwork) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
      }
    }

    companion object {
      /**
       * Artwork uses the same two-step list decode as Data: it asserts the list is not null, then
       * asserts that each element is not null.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        artwork = reader.readList(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<Artwork> { Artwork(it) }
            }!!.map{ it!! }
      )

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "artwork",
          fieldName = "artwork",
          arguments = null,
          optional = false,
          conditions = null
        )
      )
    }
  }

  /**
   * The smallest nested type: two required strings, both asserted non-null when read.
   */
  data class Artwork(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "src",
          fieldName = "src",
          arguments = null,
          optional = false,
          conditions = null
        )
      )
    }
  }

  /**
   * Nested under SavedCard and optional there. Inside it, only disablePayment and icon may be
   * null.
   */
  data class Health(
    val __typename: String,
    val message: String,
    val disablePayment: Boolean?,
    val icon: Icon?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
        writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
        writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], textColor)
        writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      }
    }

    companion object {
      /**
       * icon is decoded only when present; a null object leaves icon null, while the four required
       * strings still throw if missing.
       */
      operator fun invoke(reader: ResponseReader): Health = Health(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        message = reader.readString(RESPONSE_FIELDS[1])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
        icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader ->
            Icon(reader)
          },
        textColor = reader.readString(RESPONSE_FIELDS[4])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
      )

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "message",
          fieldName = "message",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forBoolean(
          responseName = "disablePayment",
          fieldName = "disablePayment",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "icon",
          fieldName = "icon",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "textColor",
          fieldName = "textColor",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "backgroundColor",
          fieldName = "backgroundColor",
          arguments = null,
          optional = false,
          conditions = null
        )
      )
    }
  }

  /**
   * All three of src, height and width are read. height and width are nullable Ints, so a missing
   * size stays null rather than defaulting to zero.
   */
  data class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
        // Nullable ints are passed straight to the writer, so a null height or width is written as
        // a null field.
        writer.writeInt(RESPONSE_FIELDS[2], height)
        writer.writeInt(RESPONSE_FIELDS[3], width)
        writer.writeString(RESPONSE_FIELDS[4], type)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Icon = Icon(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!,
        height = reader.readInt(RESPONSE_FIELDS[2]),
        width = reader.readInt(RESPONSE_FIELDS[3]),
        type = reader.readString(RESPONSE_FIELDS[4])
      )

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "src",
          fieldName = "src",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "height",
          fieldName = "height",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "width",
          fieldName = "width",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "type",
          fieldName = "type",
          arguments = null,
          optional = true,
          conditions = null
        )
      )
    }
  }

  companion object {
    /**
     * Returned as is by operationId(); the request composer uses it to identify the operation.
     */
    const val OPERATION_ID: String =
        "3dba5fb917da94f3b490798765310d6aeb6ce50b866c65306dd734297b87604f"

    /**
     * Minified once at class initialisation, which drops the layout whitespace from the text sent
     * to the server. The \$ escapes stop Kotlin from treating the variable names as string
     * templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetSavedCardsList(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$amount: Float!, \$base64Request: String!, \$checksum: String!) {\n  savedCards(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, amount: \$amount, base64Request: \$base64Request, checksum: \$checksum, paymentFlow: normal, version: V2) {\n    __typename\n    cardNumber\n    category\n    token\n    expiry {\n      __typename\n      year\n      month\n      isExpired\n    }\n    issuer\n    type {\n      __typename\n      name\n      artwork {\n        __typename\n        src\n      }\n    }\n    nickname\n    nameOnCard\n    isAvailable\n    errorMessage\n    promotionText\n    health {\n      __typename\n      message\n      disablePayment\n      icon {\n        __typename\n        src\n        height\n        width\n        type\n      }\n      textColor\n      backgroundColor\n    }\n  }\n}")

    /**
     * A single shared instance. Its name must equal the name after "query" in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardsList"
    }
  }
}
