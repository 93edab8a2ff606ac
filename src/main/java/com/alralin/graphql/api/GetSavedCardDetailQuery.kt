/*
 * Apollo operation class: it supplies the query text and variables, composes the request body, and
 * turns the JSON answer into a tree of data classes. Reading starts at Data.invoke and descends
 * through SavedCard into Expiry, Type, Artwork and the three optional tokenisation objects, each
 * reading its fields through its own RESPONSE_FIELDS array. Each marshaller writes the same array
 * entries by index, the other way round. The query document, the argument maps in Data and the
 * variable map all name the same six variables, so a rename must touch all three.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.ConsentType
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Reads one saved card by its token: number, expiry, category, issuer, type and artwork, names,
 * and the tokenisation consent texts shown before paying with it (SavedCardMapper turns the Data
 * into SavedCardDetails). The variables are written by VariablesMarshaller and the response is
 * mapped by DataResponseFieldMapper.
 */
data class GetSavedCardDetailQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val token: String,
  val base64Request: String,
  val checksum: String
) : Query<GetSavedCardDetailQuery.Data, GetSavedCardDetailQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the $-variable names in QUERY_DOCUMENT and the names VariablesMarshaller
    // writes.
    override fun valueMap(): Map<String, Any> = linkedMapOf(
      "merchantKey" to merchantKey,
      "accountKey" to accountKey,
      "customerId" to customerId,
      "token" to token,
      "base64Request" to base64Request,
      "checksum" to checksum
    )

    // Passes the outer query, not this Variables object, so the marshaller works from the query's
    // six properties.
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@GetSavedCardDetailQuery)
  }

  /**
   * Returns the minified text, built once in the companion.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseFieldMapper()

  /**
   * Every parse overload ends here: the stream, this operation and the adapters go to Apollo's
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is written into a new Buffer, which is itself a BufferedSource, and then parsed
   * by the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * When no adapters are given, ScalarTypeAdapters.DEFAULT is used; the fields here are only
   * strings, booleans, enums and lists, with no custom scalar.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * false, true: no automatic persisted-query attempt, and the full query text goes in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Takes the default adapters, then makes the same false/true choice as the overload above.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data needs no wrapping, so the parsed value is returned as it is, and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the answer: the single savedCard field, which is required.
   */
  data class Data(
    val savedCard: SavedCard
  ) : Operation.Data {
    /**
     * Writes savedCard under the same RESPONSE_FIELDS entry that invoke reads it from.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], savedCard.marshaller())
    }

    companion object {
      /**
       * The field carries its six arguments as variable references, each a map with kind Variable
       * and the variable's name, for Apollo to resolve against variables().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("savedCard", "savedCard", mapOf<String, Any>(
          "merchantKey" to variable("merchantKey"),
          "accountKey" to variable("accountKey"),
          "customerId" to variable("customerId"),
          "token" to variable("token"),
          "base64Request" to variable("base64Request"),
          "checksum" to variable("checksum")), false, null)
      )

      /**
       * Both !! make a missing savedCard, or one its reader turns into null, fail with
       * NullPointerException rather than yield an empty Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject<SavedCard>(RESPONSE_FIELDS[0]) { SavedCardReader(it)!! }!!
      )

      /**
       * Builds one argument reference; for example, variable("token") gives {kind=Variable,
       * variableName=token}.
       */
      private fun variable(name: String): Map<String, Any> =
          mapOf("kind" to "Variable", "variableName" to name)
    }
  }

  /**
   * Nullable properties match the fields RESPONSE_FIELDS marks optional (true), and required ones
   * are non-null. The __typename default serves only hand-built instances, since invoke always
   * passes the value it read.
   */
  data class SavedCard(
    val __typename: String = "SavedCard",
    val cardNumber: String,
    val expiry: Expiry,
    val category: CardCategory,
    val issuer: String,
    val type: Type,
    val nickname: String?,
    val nameOnCard: String?,
    val consentType: ConsentType?,
    val tokenisationMessages: TokenisationMessages?,
    val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
    val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
    val preSelectConsent: Boolean?
  ) {
    /**
     * Writes fields by index into RESPONSE_FIELDS, so a new field needs its entry there, here and
     * in invoke, all at the same position.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], cardNumber)
      writer.writeObject(RESPONSE_FIELDS[2], expiry.marshaller())
      // Enums are written by rawValue, the string the schema uses, and not by the Kotlin constant
      // name.
      writer.writeString(RESPONSE_FIELDS[3], category.rawValue)
      writer.writeString(RESPONSE_FIELDS[4], issuer)
      writer.writeObject(RESPONSE_FIELDS[5], type.marshaller())
      writer.writeString(RESPONSE_FIELDS[6], nickname)
      writer.writeString(RESPONSE_FIELDS[7], nameOnCard)
      // A missing consentType writes null; the nullable objects below pass a null marshaller in
      // the same way.
      writer.writeString(RESPONSE_FIELDS[8], consentType?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[9], tokenisationMessages?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], tokenisationKnowMoreDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], tokenisationEnforcedConsentDetails?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[12], preSelectConsent)
    }

    companion object {
      /**
       * The index order is the contract between marshaller and invoke, and the fourth argument
       * says whether the field may be null in the answer.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardNumber", "cardNumber", null, false, null),
        ResponseField.forObject("expiry", "expiry", null, false, null),
        ResponseField.forEnum("category", "category", null, false, null),
        ResponseField.forString("issuer", "issuer", null, false, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
        ResponseField.forEnum("consentType", "consentType", null, true, null),
        ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
        ResponseField.forObject("tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null, true, null),
        ResponseField.forObject("tokenisationEnforcedConsentDetails", "tokenisationEnforcedConsentDetails", null, true, null),
        ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true, null)
      )

      /**
       * Required fields are read with !!, so a null in any of them throws, while optional ones let
       * null through. consentType goes through safeValueOf only when a string is present, so a
       * missing value stays null.
       */
      operator fun invoke(reader: ResponseReader): SavedCard = SavedCard(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        cardNumber = reader.readString(RESPONSE_FIELDS[1])!!,
        expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[2]) { ExpiryReader(it)!! }!!,
        category = CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
        issuer = reader.readString(RESPONSE_FIELDS[4])!!,
        type = reader.readObject<Type>(RESPONSE_FIELDS[5]) { TypeReader(it)!! }!!,
        nickname = reader.readString(RESPONSE_FIELDS[6]),
        nameOnCard = reader.readString(RESPONSE_FIELDS[7]),
        consentType = reader.readString(RESPONSE_FIELDS[8])?.let { ConsentType.safeValueOf(it) },
        tokenisationMessages = reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[9]) {
          // Each nested object is read through its own reader function, and the !! makes a reader
          // that yields null for a present object fail.
          TokenisationMessagesReader(it)!!
        },
        tokenisationKnowMoreDetails = reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[10]) {
          TokenisationKnowMoreDetailsReader(it)!!
        },
        tokenisationEnforcedConsentDetails = reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[11]) {
          TokenisationEnforcedConsentDetailsReader(it)!!
        },
        preSelectConsent = reader.readBoolean(RESPONSE_FIELDS[12])
      )
    }
  }

  /**
   * Month and year stay as the strings the backend sends, and isExpired is the backend's flag,
   * never computed here.
   */
  data class Expiry(
    val __typename: String = "CardExpiry",
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], year)
      writer.writeString(RESPONSE_FIELDS[2], month)
      writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("year", "year", null, false, null),
        ResponseField.forString("month", "month", null, false, null),
        ResponseField.forBoolean("isExpired", "isExpired", null, false, null)
      )

      /**
       * All four fields are required, so a missing isExpired throws at its !! just as a missing
       * year or month does.
       */
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        year = reader.readString(RESPONSE_FIELDS[1])!!,
        month = reader.readString(RESPONSE_FIELDS[2])!!,
        isExpired = reader.readBoolean(RESPONSE_FIELDS[3])!!
      )
    }
  }

  /**
   * The card type's name with its artwork list; both the list and every item in it are required.
   */
  data class Type(
    val __typename: String = "CardType",
    val name: String,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeList(RESPONSE_FIELDS[2], artwork, ArtworkListMarshaller)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * readList yields nullable items: map { it!! } throws on a null entry, and the outer !!
       * throws on a missing list. An empty list is kept as empty.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])!!,
        artwork = reader.readList<Artwork>(RESPONSE_FIELDS[2]) { TypeArtworkValueReader(it)!! }!!.map { it!! }
      )
    }
  }

  /**
   * The artwork under type, whose src is required, unlike Artwork1 and Artwork2.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }

  /**
   * Consent texts and colours; every field except __typename is optional and stays null when
   * absent.
   */
  data class TokenisationMessages(
    val __typename: String = "TokenisationMessages",
    val consentMessage: String?,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], consentMessage)
      writer.writeString(RESPONSE_FIELDS[2], consentInfoText)
      writer.writeString(RESPONSE_FIELDS[3], disableMessage)
      writer.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
      writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      writer.writeString(RESPONSE_FIELDS[6], textColor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("consentMessage", "consentMessage", null, true, null),
        ResponseField.forString("consentInfoText", "consentInfoText", null, true, null),
        ResponseField.forString("disableMessage", "disableMessage", null, true, null),
        ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
        ResponseField.forString("textColor", "textColor", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): TokenisationMessages = TokenisationMessages(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        consentMessage = reader.readString(RESPONSE_FIELDS[1]),
        consentInfoText = reader.readString(RESPONSE_FIELDS[2]),
        disableMessage = reader.readString(RESPONSE_FIELDS[3]),
        pennyDropInfoText = reader.readString(RESPONSE_FIELDS[4]),
        backgroundColor = reader.readString(RESPONSE_FIELDS[5]),
        textColor = reader.readString(RESPONSE_FIELDS[6])
      )
    }
  }

  /**
   * The know-more content, whose artwork is an Artwork1 with an optional src.
   */
  data class TokenisationKnowMoreDetails(
    val __typename: String = "TokenisationKnowMoreDetails",
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerText)
      // The item lambda writes each string in order, and a null list leaves it nothing to iterate.
      writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headerText", "headerText", null, true, null),
        ResponseField.forList("longMessages", "longMessages", null, true, null),
        ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
        ResponseField.forObject("artwork", "artwork", null, true, null)
      )

      /**
       * A missing list stays null, but a present list with a null entry throws at map { it!! }.
       * For example, ["a", null] fails, while [] becomes an empty list.
       */
      operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails = TokenisationKnowMoreDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        headerText = reader.readString(RESPONSE_FIELDS[1]),
        longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { it.readString() }?.map { it!! },
        bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { it.readString() }?.map { it!! },
        artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { KnowMoreArtworkReader(it)!! }
      )
    }
  }

  /**
   * Same shape as Artwork but with an optional src; it is read for the know-more artwork.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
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

      operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  /**
   * Enforced-consent content: the same two lists as the know-more object, plus its artwork as
   * Artwork2 and an optional finalAppealDetails.
   */
  data class TokenisationEnforcedConsentDetails(
    val __typename: String = "TokenisationEnforcedConsentDetails",
    val headerText: String?,
    val longMessages: List<String>?,
    val bulletPointers: List<String>?,
    val artwork: Artwork2?,
    val finalAppealDetails: FinalAppealDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], headerText)
      writer.writeList(RESPONSE_FIELDS[2], longMessages) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      // A missing final appeal writes null, as the other nullable objects do.
      writer.writeObject(RESPONSE_FIELDS[5], finalAppealDetails?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("headerText", "headerText", null, true, null),
        ResponseField.forList("longMessages", "longMessages", null, true, null),
        ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
      )

      /**
       * The lists follow the same rule as in TokenisationKnowMoreDetails: null when absent, and a
       * failure on a null entry.
       */
      operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails =
          TokenisationEnforcedConsentDetails(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            headerText = reader.readString(RESPONSE_FIELDS[1]),
            longMessages = reader.readList<String>(RESPONSE_FIELDS[2]) { it.readString() }?.map { it!! },
            bulletPointers = reader.readList<String>(RESPONSE_FIELDS[3]) { it.readString() }?.map { it!! },
            artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) { EnforcedConsentArtworkReader(it)!! },
            finalAppealDetails = reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) {
              EnforcedConsentFinalAppealReader(it)!!
            }
          )
    }
  }

  /**
   * Same shape as Artwork1, kept as its own type for the enforced-consent artwork.
   */
  data class Artwork2(
    val __typename: String = "Artwork",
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

      operator fun invoke(reader: ResponseReader): Artwork2 = Artwork2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])
      )
    }
  }

  /**
   * The final appeal's title and message, both optional.
   */
  data class FinalAppealDetails(
    val __typename: String = "FinalAppealDetails",
    val title: String?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], title)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): FinalAppealDetails = FinalAppealDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        title = reader.readString(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  companion object {
    /**
     * SHA-256 of QUERY_DOCUMENT, as Apollo names an operation for persisted queries; it must be
     * computed again whenever the document changes.
     */
    const val OPERATION_ID: String = "75d7a0e99a9609593053df5663257e297f5ce591e929a73828c32c81d8544fe7"

    /**
     * Minified once, when the companion is initialised, and the $ signs are escaped so that Kotlin
     * keeps them as GraphQL variable markers. Every field a reader requires must be selected here,
     * or its !! fails on the answer.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetSavedCardDetail(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$token: String!, \$base64Request: String!, \$checksum: String!) {\n  savedCard(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, token: \$token, base64Request: \$base64Request, checksum: \$checksum) {\n    __typename\n    cardNumber\n    expiry {\n      __typename\n      year\n      month\n      isExpired\n    }\n    category\n    issuer\n    type {\n      __typename\n      name\n      artwork {\n        __typename\n        src\n      }\n    }\n    nickname\n    nameOnCard\n    consentType\n    tokenisationMessages {\n      __typename\n      consentMessage\n      consentInfoText\n      disableMessage\n      pennyDropInfoText\n      backgroundColor\n      textColor\n    }\n    tokenisationKnowMoreDetails {\n      __typename\n      headerText\n      longMessages\n      bulletPointers\n      artwork {\n        __typename\n        src\n      }\n    }\n    tokenisationEnforcedConsentDetails {\n      __typename\n      headerText\n      longMessages\n      bulletPointers\n      artwork {\n        __typename\n        src\n      }\n      finalAppealDetails {\n        __typename\n        title\n        message\n      }\n    }\n    preSelectConsent\n  }\n}")

    /**
     * Must equal the name after query in QUERY_DOCUMENT, since the request names the operation to
     * run in that document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetSavedCardDetail"
    }
  }
}
