/*
 * Defines a GraphQL query for a deposit listing page on the Apollo Android runtime. The query
 * object holds three variables, writes them into the request body, and turns a JSON response into
 * a tree of objects: Data, then DepositListingPage, then Listing1, AsDepositSection and Listing.
 * Parsing runs top-down, with each companion invoke reading its RESPONSE_FIELDS through a
 * ResponseReader and passing nested objects to the next type's invoke. Each marshaller() walks the
 * same tree back out through a writer. The companion holds the fixed query text, operation id and
 * name that every request is built from.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.DepositOption
import com.app.dream11.core.service.graphql.api.fragment.DepositSubSection
import com.app.dream11.core.service.graphql.api.type.DepositListingType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Only version is required. The page and amount parameters default to Input.absent(), so a query
 * built with just a version sends no value for them.
 */
data class DepositListingOptionQuery(
  val page: Input<DepositListingType> = Input.absent(),
  val version: String,
  val amount: Input<Double> = Input.absent()
) : Query<DepositListingOptionQuery.Data, DepositListingOptionQuery.Data, Operation.Variables>
    {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent Input leaves the key out of the map entirely. A defined Input whose value is
      // null is still put in, as an explicit null.
      if (page.defined) {
        result["page"] = this@DepositListingOptionQuery.page.value
      }
      result["version"] = this@DepositListingOptionQuery.version
      if (amount.defined) {
        result["amount"] = this@DepositListingOptionQuery.amount.value
      }
      return result
    }

    // The marshaller applies the same defined checks as valueMap, so the map and the serialized
    // request body always carry the same set of keys.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        if (this@DepositListingOptionQuery.page.defined) {
          // The page variable is written as the enum's rawValue string, the name the GraphQL
          // schema uses, and not as the Kotlin constant name.
          writer.writeString("page", this@DepositListingOptionQuery.page.value?.rawValue)
        }
        writer.writeString("version", this@DepositListingOptionQuery.version)
        if (this@DepositListingOptionQuery.amount.defined) {
          writer.writeDouble("amount", this@DepositListingOptionQuery.amount.value)
        }
      }
    }
  }

  /**
   * The full query text is returned, including both fragment definitions, because the selection
   * set spreads DepositOption and DepositSubSection.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The runtime calls this mapper with the root reader. It delegates to Data.invoke, which starts
   * the top-down parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data.invoke(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh Buffer and handed to the BufferedSource overload. As a
   * result, all four parse overloads end in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The positional false and true match autoPersistQueries and withQueryDocument in the
   * three-argument overload. The default body therefore carries the full query text rather than
   * only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is used as both the wrapped and unwrapped type parameter, so the response data is passed
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val depositListingPage: DepositListingPage?
  ) : Operation.Data {
    /**
     * The field is written as null when the page is null, because the safe call yields no
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.depositListingPage?.marshaller())
    }

    companion object {
      /**
       * The argument map binds each server argument to a query variable by name: section to page,
       * apiVersion to version, amount to amount. These variable names must stay equal to the keys
       * used in valueMap. The true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "depositListingPage",
          "depositListingPage",
          mapOf<String, Any>(
          "section" to mapOf<String, Any>(
          "kind" to "Variable", "variableName" to "page"), "apiVersion" to mapOf<String,
          Any>(
          "kind" to "Variable", "variableName" to "version"), "amount" to mapOf<String, Any>(
          "kind" to "Variable", "variableName" to "amount")), true, null))

      /**
       * readObject gives null when the response field is null, which produces a Data whose
       * depositListingPage is null rather than failing the parse.
       */
      operator fun invoke(
        reader: ResponseReader
      ): Data = Data(
          depositListingPage = reader.readObject<DepositListingPage>(RESPONSE_FIELDS[0]) { reader ->
              DepositListingPage.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data>{
          Data.invoke(it) }
    }
  }

  data class DepositListingPage(
    val __typename: String = "DepositListings",
    val isSearchable: Boolean,
    val pageAlertText: String?,
    val listings: List<Listing1>
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order. Each listing writes itself as a nested object
     * through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DepositListingPage.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this@DepositListingPage.isSearchable)
      writer.writeString(RESPONSE_FIELDS[2], this@DepositListingPage.pageAlertText)
      writer.writeList(RESPONSE_FIELDS[3], this@DepositListingPage.listings) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isSearchable", "isSearchable", null, false, null),
          ResponseField.forString("pageAlertText", "pageAlertText", null, true, null),
          ResponseField.forList("listings", "listings", null, false, null))

      /**
       * The !! on __typename and isSearchable makes a missing value throw during parsing. The
       * listings list and each of its elements are also forced non-null, so one null item fails
       * the whole page. Only pageAlertText may be null.
       */
      operator fun invoke(reader: ResponseReader): DepositListingPage = DepositListingPage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isSearchable = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          pageAlertText = reader.readString(RESPONSE_FIELDS[2]),
          listings = reader.readList<Listing1>(RESPONSE_FIELDS[3]) { reader ->
              reader.readObject<Listing1> { reader ->
                Listing1.invoke(reader)
              }
          }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<DepositListingPage> = ResponseFieldMapper<DepositListingPage>{
          DepositListingPage.invoke(it) }
    }
  }

  /**
   * An item inside a deposit section: either a deposit option or a sub-section.
   */
  data class Listing(
    val __typename: String = "DepositSectionItems",
    val fragments: Fragments
  ) {
    /**
     * The fragment fields are written into the same object as __typename, not nested under a key,
     * which mirrors how the fragments were read.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Listing.__typename)
      this@Listing.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(
        reader: ResponseReader
      ): Listing = Listing(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = reader.run { Fragments.invoke(this) }
      )

      fun Mapper(): ResponseFieldMapper<Listing> = ResponseFieldMapper<Listing>{
          Listing.invoke(it) }
    }

    data class Fragments(
      val depositOption: DepositOption?,
      val depositSubSection: DepositSubSection?
    ) {
      /**
       * At most one of the two fragments is set, so at most one of these writeFragment calls
       * writes anything. A null marshaller is passed when a fragment is absent.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.depositOption?.marshaller())
        writer.writeFragment(this@Fragments.depositSubSection?.marshaller())
      }

      companion object {
        /**
         * readFragment yields null unless the object's __typename matches the type condition. For
         * example, an item typed DepositSubSection gives depositOption null and depositSubSection
         * set. Because the two type names differ, both fragments cannot be set at once.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("DepositOption")))),
            ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("DepositSubSection")))))

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            depositOption = reader.readFragment<DepositOption>(RESPONSE_FIELDS[0]) { reader ->
                DepositOption.invoke(reader)
            },
            depositSubSection = reader.readFragment<DepositSubSection>(RESPONSE_FIELDS[1]) { reader ->
                DepositSubSection.invoke(reader)
            }
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments>{
            Fragments.invoke(it) }
      }
    }
  }

  /**
   * A top-level page item: a deposit option, or a whole deposit section.
   */
  data class Listing1(
    val __typename: String = "DepositPageItems",
    val fragments: Fragments,
    val asDepositSection: AsDepositSection?
  ) {
    /**
     * The typename, the DepositOption fragment fields and the DepositSection fields are all
     * written flat into one object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Listing1.__typename)
      this@Listing1.fragments.marshaller().marshal(writer)
      writer.writeFragment(this@Listing1.asDepositSection?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("DepositSection")))))

      /**
       * For an item typed DepositSection, fragments.depositOption comes back null and
       * asDepositSection is filled. For an item typed DepositOption, the reverse holds.
       */
      operator fun invoke(
        reader: ResponseReader
      ): Listing1 = Listing1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = reader.run { Fragments.invoke(this) },
          asDepositSection = reader.readFragment<AsDepositSection>(RESPONSE_FIELDS[2]) { reader ->
              AsDepositSection.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Listing1> = ResponseFieldMapper<Listing1>{
          Listing1.invoke(it) }
    }

    data class Fragments(
      val depositOption: DepositOption?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.depositOption?.marshaller())
      }

      companion object {
        /**
         * The single entry guards the DepositOption spread. A DepositSection item therefore reads
         * no DepositOption fields at this level.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.typeCondition(arrayOf("DepositOption")))))

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            depositOption = reader.readFragment<DepositOption>(RESPONSE_FIELDS[0]) { reader ->
                DepositOption.invoke(reader)
            }
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments>{
            Fragments.invoke(it) }
      }
    }
  }

  /**
   * These are the inline-fragment fields of a section. They are only built when the parent item's
   * __typename is DepositSection.
   */
  data class AsDepositSection(
    val __typename: String = "DepositSection",
    val displayName: String,
    val iconURL: String?,
    val listings: List<Listing>?
  ) : ListingDepositPageItem {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AsDepositSection.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@AsDepositSection.displayName)
      writer.writeString(RESPONSE_FIELDS[2], this@AsDepositSection.iconURL)
      // A null listings value is written as a null list, because forEach runs only on a non-null
      // value.
      writer.writeList(RESPONSE_FIELDS[3], this@AsDepositSection.listings) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forString("iconURL", "iconURL", null, true, null),
          ResponseField.forList("listings", "listings", null, true, null))

      operator fun invoke(
        reader: ResponseReader
      ): AsDepositSection = AsDepositSection(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          displayName = reader.readString(RESPONSE_FIELDS[1])!!,
          iconURL = reader.readString(RESPONSE_FIELDS[2]),
          listings = reader.readList<Listing>(RESPONSE_FIELDS[3]) { reader ->
              reader.readObject<Listing> { reader ->
                Listing.invoke(reader)
              }
          }?.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<AsDepositSection> = ResponseFieldMapper<AsDepositSection>{
          AsDepositSection.invoke(it) }
    }
  }

  /**
   * The interface only requires a marshaller, so the parent can write a section without knowing
   * its concrete type.
   */
  interface ListingDepositPageItem {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    /**
     * This fixed identifier is returned by operationId(). It is sent in place of the query text
     * when a request body is composed with autoPersistQueries set.
     */
    const val OPERATION_ID: String =
        "9389816c1d118b87cf0d5c0dc186c7b0e70ba5b0df48e89ce6a2fb06d38dc037"

    /**
     * The text is minified once, when the companion is initialized. Its variable names must match
     * valueMap, and each fragment's field list must stay in step with what DepositOption and
     * DepositSubSection read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DepositListingOptionQuery(\$page : DepositListingType, \$version: String!, \$amount: Float) {\n  depositListingPage(section: \$page, apiVersion: \$version, amount: \$amount) {\n    __typename\n    isSearchable\n    pageAlertText\n    listings {\n      __typename\n      ... on DepositSection {\n        displayName\n        iconURL\n        listings {\n          __typename\n          ...DepositOption\n          ...DepositSubSection\n        }\n      }\n      ...DepositOption\n    }\n  }\n}\nfragment DepositOption on DepositOption {\n  __typename\n  itemType\n  iconURL\n  displayName\n  id\n  status\n  statusText\n  minAmountAlertText\n  minDepositAmount\n  successRate\n  paymentOffer {\n    __typename\n    offerTag\n    offerText\n    offerId\n  }\n  aggregator {\n    __typename\n    id\n    type\n    meta {\n      __typename\n      base64Request\n      checksum\n    }\n  }\n  optionType\n  channel\n  isLinkable\n  bankCode\n  meta {\n    __typename\n    cardToken\n  }\n}\nfragment DepositSubSection on DepositSubSection {\n  __typename\n  itemType\n  displayName\n  iconURL\n  type\n}")

    /**
     * The name must match the operation name written inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DepositListingOptionQuery"
    }
  }
}
