/*
 * Builds the PaymentSections query for Apollo and turns its response into a tree of data classes:
 * sections, then payment types, then each type's icon, health, actions and options. Every object
 * type pairs a companion invoke(reader) with a marshaller() that read and write the same fields at
 * the same RESPONSE_FIELDS indices, so both must change together with QUERY_DOCUMENT. An option
 * carries four type-conditioned fragments, and at most one of them is filled. Leaves that select
 * only __typename share TYPENAME, readTypename and typenameMarshaller, and every request-body
 * overload ends in a single composer call.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.BufferedSource
import okio.ByteString

/**
 * Reads the payment sections of a checkout: each section's payment types, with their icon, health,
 * actions and options (card, net banking bank, UPI or wallet details). The variables are written by
 * PaymentSectionsQueryVariablesMarshaller and the response is mapped by
 * PaymentSectionsQueryResponseFieldMapper.
 *
 * Its shape is taken from its own reader, writer and marshaller files, the only ones in the tree:
 * they show the nested objects and lists, not one scalar field, so each object selects its
 * __typename and the objects its readers read. They don't show which objects are required, so
 * each is nullable.
 */
data class PaymentSectionsQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String
) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the $-variable names in QUERY_DOCUMENT and the names
    // PaymentSectionsQueryVariablesMarshaller writes.
    override fun valueMap(): Map<String, Any> = linkedMapOf(
      "merchantKey" to merchantKey,
      "accountKey" to accountKey,
      "customerId" to customerId,
      "checksum" to checksum,
      "base64Request" to base64Request
    )

    // Passes the enclosing query rather than this Variables object, so the marshaller reads the
    // five constructor properties directly.
    override fun marshaller(): InputFieldMarshaller =
        PaymentSectionsQueryVariablesMarshaller(this@PaymentSectionsQuery)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call returns a new mapper, which Apollo's parser uses to read the root object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = PaymentSectionsQueryResponseFieldMapper()

  /**
   * End point of the four parse overloads: SimpleOperationResponseParser reads the JSON from
   * source, builds Data through responseFieldMapper and uses the adapters for any custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer and takes the BufferedSource path above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both one-argument forms fill in ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body holds the full query text and no persisted-query hash: autoPersistQueries
   * is false and withQueryDocument is true.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * Chains through the overload above, so every form reaches the composer with the same default
   * flags unless a caller picks them.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Every request body is built here. Named arguments bind each flag to the composer's parameter
   * by name, so their order in this call does not matter.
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
   * Returns the fixed hash from the companion; the composer sends it only when autoPersistQueries
   * is true.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the operation data and its wrapped form, so the parsed value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * paymentSections is null when the server sends no list. Once the list is read, it never holds
   * null entries.
   */
  data class Data(
    val paymentSections: List<PaymentSection>?
  ) : Operation.Data {
    /**
     * Hands paymentSections to DataPaymentSectionsWriter as it is, null included.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], paymentSections, DataPaymentSectionsWriter)
    }

    companion object {
      /**
       * The root field, with its optional flag set to true. Each argument points at a variable by
       * name through variable(), so these names must equal the valueMap keys; for example,
       * variable("checksum") takes the checksum value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("paymentSections", "paymentSections", mapOf<String, Any>(
          "merchantKey" to variable("merchantKey"),
          "accountKey" to variable("accountKey"),
          "customerId" to variable("customerId"),
          "checksum" to variable("checksum"),
          "base64Request" to variable("base64Request")), true, null)
      )

      /**
       * Each item goes through DataPaymentSectionsReader. map { it!! } then turns
       * List<PaymentSection?> into a non-null list, so a null item throws NullPointerException,
       * while a missing list leaves paymentSections null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readList<PaymentSection>(RESPONSE_FIELDS[0]) { DataPaymentSectionsReader(it) }?.map { it!! }
      )

      /**
       * Builds an argument reference; for example, variable("accountKey") gives kind Variable and
       * variableName accountKey.
       */
      private fun variable(name: String): Map<String, Any> =
          mapOf("kind" to "Variable", "variableName" to name)
    }
  }

  /**
   * One section: each of its payment types is built by PaymentSectionPaymentTypesReader and
   * written back by PaymentSectionPaymentTypesMarshaller.
   */
  data class PaymentSection(
    val __typename: String,
    val paymentTypes: List<PaymentType>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], paymentTypes, PaymentSectionPaymentTypesMarshaller)
    }

    companion object {
      /**
       * Index 0 is the required __typename and index 1 the optional paymentTypes list; invoke and
       * marshaller both use these indices.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
      )

      /**
       * __typename is asserted with !!, so a section without it fails the parse. paymentTypes
       * follows the same null rules as the root list.
       */
      operator fun invoke(reader: ResponseReader): PaymentSection = PaymentSection(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        paymentTypes = reader.readList<PaymentType>(RESPONSE_FIELDS[1]) {
          PaymentSectionPaymentTypesReader(it)
        }?.map { it!! }
      )
    }
  }

  data class PaymentType(
    val __typename: String,
    val icon: Icon?,
    val health: Health3?,
    val actions: List<Action>?,
    val options: List<Option>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], icon?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
      writer.writeList(RESPONSE_FIELDS[3], actions, PaymentTypeActionsMarshaller)
      writer.writeList(RESPONSE_FIELDS[4], options, PaymentTypeOptionsMarshaller)
    }

    companion object {
      /**
       * Indices 0 to 4 follow the selection order in QUERY_DOCUMENT: __typename, icon, health,
       * actions, options. The two objects and both lists may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forObject("health", "health", null, true, null),
        ResponseField.forList("actions", "actions", null, true, null),
        ResponseField.forList("options", "options", null, true, null)
      )

      /**
       * Each nested value is built by its own reader from a child ResponseReader. For actions and
       * options, a null list item throws at map { it!! }.
       */
      operator fun invoke(reader: ResponseReader): PaymentType = PaymentType(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        icon = reader.readObject<Icon>(RESPONSE_FIELDS[1]) { PaymentTypeIconReader(it) },
        health = reader.readObject<Health3>(RESPONSE_FIELDS[2]) { PaymentTypeHealthReader(it) },
        actions = reader.readList<Action>(RESPONSE_FIELDS[3]) { PaymentTypeActionsReader(it) }?.map { it!! },
        options = reader.readList<Option>(RESPONSE_FIELDS[4]) { PaymentTypeOptionsReader(it) }?.map { it!! }
      )
    }
  }

  /**
   * An action carries only its typename and an optional icon of type Icon4.
   */
  data class Action(
    val __typename: String,
    val icon: Icon4?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], icon?.marshaller())
    }

    companion object {
      /**
       * iconFields() gives index 0 __typename and index 1 icon, and the marshaller and invoke
       * below rely on those positions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = iconFields()

      operator fun invoke(reader: ResponseReader): Action = Action(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        icon = reader.readObject<Icon4>(RESPONSE_FIELDS[1]) { ActionIconReader(it) }
      )
    }
  }

  /**
   * One payment option: which of the four inline fragments is read is decided by its __typename.
   */
  data class Option(
    val __typename: String,
    val asCardDetails: AsCardDetails?,
    val asNetbankingBanks: AsNetbankingBanks?,
    val asUPIDetails: AsUPIDetails?,
    val asWalletDetails: AsWalletDetails?
  ) {
    /**
     * Writes __typename, then each fragment. An absent fragment passes a null marshaller, so only
     * a fragment that was read writes its fields.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asCardDetails?.marshaller())
      writer.writeFragment(asNetbankingBanks?.marshaller())
      writer.writeFragment(asUPIDetails?.marshaller())
      writer.writeFragment(asWalletDetails?.marshaller())
    }

    companion object {
      /**
       * The four fragment fields all carry the name __typename and differ only in their type
       * condition. A fragment is read only when the object's __typename matches its condition; for
       * example, UPIDetails fills asUPIDetails and leaves the other three null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("CardDetails")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("UPIDetails")))),
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.typeCondition(arrayOf("WalletDetails"))))
      )

      /**
       * Reads in index order: index 0 must be present, and indices 1 to 4 each call their reader
       * only for the matching type.
       */
      operator fun invoke(reader: ResponseReader): Option = Option(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        asCardDetails = reader.readFragment<AsCardDetails>(RESPONSE_FIELDS[1]) { OptionAsCardDetailsReader(it) },
        asNetbankingBanks = reader.readFragment<AsNetbankingBanks>(RESPONSE_FIELDS[2]) {
          OptionAsNetbankingBanksReader(it)
        },
        asUPIDetails = reader.readFragment<AsUPIDetails>(RESPONSE_FIELDS[3]) { OptionAsUpiDetailsReader(it) },
        asWalletDetails = reader.readFragment<AsWalletDetails>(RESPONSE_FIELDS[4]) {
          OptionAsWalletDetailsReader(it)
        }
      )
    }
  }

  data class AsCardDetails(
    val __typename: String,
    val expiry: Expiry?,
    val health: Health?,
    val type: Type?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], expiry?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], type?.marshaller())
    }

    companion object {
      /**
       * The indices are 0 __typename, 1 expiry, 2 health and 3 type, matching the CardDetails
       * fragment's selection; the three objects are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("expiry", "expiry", null, true, null),
        ResponseField.forObject("health", "health", null, true, null),
        ResponseField.forObject("type", "type", null, true, null)
      )

      /**
       * Each object is read only when it is present: a null expiry, health or type leaves that
       * property null without calling its reader.
       */
      operator fun invoke(reader: ResponseReader): AsCardDetails = AsCardDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        expiry = reader.readObject<Expiry>(RESPONSE_FIELDS[1]) { AsCardDetailsExpiryReader(it) },
        health = reader.readObject<Health>(RESPONSE_FIELDS[2]) { AsCardDetailsHealthReader(it) },
        type = reader.readObject<Type>(RESPONSE_FIELDS[3]) { AsCardDetailsTypeReader(it) }
      )
    }
  }

  /**
   * The card type holds artwork as a list, unlike the single artwork object of the other option
   * types.
   */
  data class Type(
    val __typename: String,
    val artwork: List<Artwork>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork, TypeArtworksMarshaller)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, true, null)
      )

      /**
       * A null artwork item throws NullPointerException at map { it!! }, while a missing list
       * leaves artwork null.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { TypeArtworksReader(it) }?.map { it!! }
      )
    }
  }

  data class AsNetbankingBanks(
    val __typename: String,
    val artwork: Artwork1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
    }

    companion object {
      /**
       * Reuses the shared TYPENAME at index 0; index 1 is the single artwork object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(TYPENAME,
          ResponseField.forObject("artwork", "artwork", null, true, null))

      operator fun invoke(reader: ResponseReader): AsNetbankingBanks = AsNetbankingBanks(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[1]) { AsNetbankingBanksArtworkReader(it) }
      )
    }
  }

  data class AsUPIDetails(
    val __typename: String,
    val artwork: Artwork3?,
    val health: Health2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
    }

    companion object {
      /**
       * artworkFields() gives 0 __typename, 1 artwork and 2 health. It builds a new array on each
       * call, so this class and AsWalletDetails do not share one.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = artworkFields()

      /**
       * Both objects are optional; AsUpiDetailsArtworkReader and AsUpiDetailsHealthReader run only
       * when their object is present.
       */
      operator fun invoke(reader: ResponseReader): AsUPIDetails = AsUPIDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        artwork = reader.readObject<Artwork3>(RESPONSE_FIELDS[1]) { AsUpiDetailsArtworkReader(it) },
        health = reader.readObject<Health2>(RESPONSE_FIELDS[2]) { AsUpiDetailsHealthReader(it) }
      )
    }
  }

  data class AsWalletDetails(
    val __typename: String,
    val artwork: Artwork2?,
    val health: Health1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
    }

    companion object {
      /**
       * Uses the same layout as AsUPIDetails through artworkFields(), but reads into the wallet
       * types Artwork2 and Health1.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = artworkFields()

      operator fun invoke(reader: ResponseReader): AsWalletDetails = AsWalletDetails(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[1]) { AsWalletDetailsArtworkReader(it) },
        health = reader.readObject<Health1>(RESPONSE_FIELDS[2]) { AsWalletDetailsHealthReader(it) }
      )
    }
  }

  /** The health of a payment type. */
  data class Health3(
    val __typename: String,
    val icon: Icon5?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], icon?.marshaller())
    }

    companion object {
      /**
       * iconFields() gives 0 __typename and 1 icon, as in Action; here the icon is read as Icon5.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = iconFields()

      operator fun invoke(reader: ResponseReader): Health3 = Health3(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        icon = reader.readObject<Icon5>(RESPONSE_FIELDS[1]) { Health3IconReader(it) }
      )
    }
  }

  /** The health of a card option. */
  data class Health(
    val __typename: String,
    val icon: Icon1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], icon?.marshaller())
    }

    companion object {
      /**
       * Same layout as the other health types; the card health's icon is read by
       * CardHealthIconReader into Icon1.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = iconFields()

      operator fun invoke(reader: ResponseReader): Health = Health(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        icon = reader.readObject<Icon1>(RESPONSE_FIELDS[1]) { CardHealthIconReader(it) }
      )
    }
  }

  /** The health of a wallet option. */
  data class Health1(
    val __typename: String,
    val icon: Icon2?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], icon?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = iconFields()

      /**
       * A wallet health's icon is read as Icon2.
       */
      operator fun invoke(reader: ResponseReader): Health1 = Health1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        icon = reader.readObject<Icon2>(RESPONSE_FIELDS[1]) { Health1IconReader(it) }
      )
    }
  }

  /** The health of a UPI option. */
  data class Health2(
    val __typename: String,
    val icon: Icon3?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], icon?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = iconFields()

      /**
       * A UPI health's icon is read as Icon3.
       */
      operator fun invoke(reader: ResponseReader): Health2 = Health2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        icon = reader.readObject<Icon3>(RESPONSE_FIELDS[1]) { Health2IconReader(it) }
      )
    }
  }

  /**
   * Icon through Icon5 share one shape, a required __typename, yet each is the type of one
   * position: Icon for a payment type's icon, Icon1 for a card health, Icon2 for a wallet health,
   * Icon3 for a UPI health, Icon4 for an action and Icon5 for a payment type's health.
   */
  data class Icon(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      // readTypename asserts __typename with !!, so an object without one throws
      // NullPointerException.
      operator fun invoke(reader: ResponseReader): Icon = Icon(readTypename(reader))
    }
  }

  data class Icon1(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Icon1 = Icon1(readTypename(reader))
    }
  }

  data class Icon2(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Icon2 = Icon2(readTypename(reader))
    }
  }

  data class Icon3(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Icon3 = Icon3(readTypename(reader))
    }
  }

  data class Icon4(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Icon4 = Icon4(readTypename(reader))
    }
  }

  data class Icon5(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Icon5 = Icon5(readTypename(reader))
    }
  }

  /**
   * Expiry selects only __typename, like the icons.
   */
  data class Expiry(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Expiry = Expiry(readTypename(reader))
    }
  }

  /**
   * Artwork is an item in a card type's list; Artwork1, Artwork2 and Artwork3 are the single
   * artwork of a net banking, wallet and UPI option.
   */
  data class Artwork(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(readTypename(reader))
    }
  }

  data class Artwork1(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(readTypename(reader))
    }
  }

  data class Artwork2(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Artwork2 = Artwork2(readTypename(reader))
    }
  }

  data class Artwork3(val __typename: String) {
    fun marshaller(): ResponseFieldMarshaller = typenameMarshaller(__typename)

    companion object {
      operator fun invoke(reader: ResponseReader): Artwork3 = Artwork3(readTypename(reader))
    }
  }

  companion object {
    /**
     * SHA-256 of QUERY_DOCUMENT, as Apollo names an operation for persisted queries; it must be
     * computed again whenever the document changes.
     */
    const val OPERATION_ID: String = "73934ea35ea87980e6047838893416fd53bee4d4407e71f209cf7e42117ec577"

    /**
     * Minified once, when the companion loads. It is private, so it is reached only through
     * queryDocument(). Its nesting matches the reader tree, and each selection lists its fields in
     * RESPONSE_FIELDS order.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query PaymentSections(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$checksum: String!, \$base64Request: String!) {\n  paymentSections(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request) {\n    __typename\n    paymentTypes {\n      __typename\n      icon {\n        __typename\n      }\n      health {\n        __typename\n        icon {\n          __typename\n        }\n      }\n      actions {\n        __typename\n        icon {\n          __typename\n        }\n      }\n      options {\n        __typename\n        ... on CardDetails {\n          __typename\n          expiry {\n            __typename\n          }\n          health {\n            __typename\n            icon {\n              __typename\n            }\n          }\n          type {\n            __typename\n            artwork {\n              __typename\n            }\n          }\n        }\n        ... on NetbankingBanks {\n          __typename\n          artwork {\n            __typename\n          }\n        }\n        ... on UPIDetails {\n          __typename\n          artwork {\n            __typename\n          }\n          health {\n            __typename\n            icon {\n              __typename\n            }\n          }\n        }\n        ... on WalletDetails {\n          __typename\n          artwork {\n            __typename\n          }\n          health {\n            __typename\n            icon {\n              __typename\n            }\n          }\n        }\n      }\n    }\n  }\n}")

    /**
     * Must equal the name after query in QUERY_DOCUMENT; the composer sends it as operationName.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PaymentSections"
    }

    /**
     * The required __typename field, used by readTypename, typenameMarshaller, iconFields,
     * artworkFields and AsNetbankingBanks; one instance serves all of them.
     */
    private val TYPENAME: ResponseField = ResponseField.forString("__typename", "__typename", null, false, null)

    /** __typename and the one object, icon, that an action or a health reads. */
    private fun iconFields(): Array<ResponseField> = arrayOf(TYPENAME,
        ResponseField.forObject("icon", "icon", null, true, null))

    /** __typename, artwork and health: the objects that an option's fragment reads. */
    private fun artworkFields(): Array<ResponseField> = arrayOf(TYPENAME,
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forObject("health", "health", null, true, null))

    /**
     * Throws NullPointerException when __typename is null or absent, which fails the whole parse.
     */
    private fun readTypename(reader: ResponseReader): String = reader.readString(TYPENAME)!!

    /**
     * Builds a marshaller that writes only __typename, for the leaf types that select nothing
     * else.
     */
    private fun typenameMarshaller(typename: String): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(TYPENAME, typename)
    }
  }
}
