/*
 * Defines a GraphQL query that sends four required string variables and an optional
 * `base64Request`. It asks for the same `netbankingBanks` field twice, under the aliases
 * `popularBanks` and `otherBanks`, which differ only in their `bankType` argument. The client
 * takes the variables and body from `variables()` and `composeRequestBody`, then hands the
 * response to `parse`. `parse` feeds `responseFieldMapper`, which runs `Data.invoke` and then the
 * nested `invoke` readers for each bank and artwork. Each nested class keeps its own
 * `RESPONSE_FIELDS` array, and its reader and `marshaller` both address fields by index in that
 * array. Reordering an array therefore changes which field each index reads and writes.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * The four required strings are non-null and are always sent. `base64Request` defaults to
 * `Input.absent()`, which leaves it out of the variables entirely rather than sending it as null.
 */
data class GetAllNetBankingBanksQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val checksum: String,
    val base64Request: Input<String> = Input.absent()
) : Query<GetAllNetBankingBanksQuery.Data, GetAllNetBankingBanksQuery.Data, Operation.Variables> {
    @Transient
    private val variables = object : Operation.Variables() {
        // Builds the variable map that the library uses when resolving `Variable` arguments. With
        // `Input.absent()` the map has four keys. A defined `Input` holding null adds a fifth key
        // whose value is null, because only `defined` is checked.
        override fun valueMap(): Map<String, Any?> {
            // `mutableMapOf` keeps insertion order, so the keys come out in the order they are put
            // here.
            val map = mutableMapOf<String, Any?>()
            
            map["merchantKey"] = merchantKey
            
            map["accountKey"] = accountKey
            
            map["customerId"] = customerId
            
            map["checksum"] = checksum
            
            // Only a defined `Input` is added. An absent one is omitted, so the server applies its
            // own handling for a missing nullable variable.
            if (base64Request.defined) {
                map["base64Request"] = base64Request.value
            }
            return map
        }
    
        // Writes the same variables into the request body. It must stay in step with `valueMap`,
        // including the `defined` check, or the body and the variable map would disagree about
        // `base64Request`.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("merchantKey", merchantKey)
                
                it.writeString("accountKey", accountKey)
                
                it.writeString("customerId", customerId)
                
                it.writeString("checksum", checksum)
                
                if (base64Request.defined) {
                    // The value is passed through as is, so a defined but null `Input` is written
                    // with a null value.
                    it.writeString("base64Request", base64Request.value)
                }
            }
        }
    }

    /**
     * Returns the minified document, which the companion builds once and every instance shares.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this with a reader on the response's data object. `Data.invoke` then builds
     * the whole result tree from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * `SimpleOperationResponseParser` reads the JSON from `source` and runs this operation's field
     * mapper on the data section. It returns a `Response`, and failures while reading the source
     * surface as `IOException`.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new `Buffer` so the `BufferedSource` overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default adapters, which is enough here because every field read in this file is a
     * string, boolean or enum.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query text and never uses automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose (
    operation = this@GetAllNetBankingBanksQuery,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same body as the overload above, with `ScalarTypeAdapters.DEFAULT`.
     */
    override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose (
    operation = this@GetAllNetBankingBanksQuery,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Lets the caller choose. With `withQueryDocument` false, the body leaves out the query text
     * and the operation id has to identify the query.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose (
    operation = this@GetAllNetBankingBanksQuery,
    autoPersistQueries = autoPersist,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Returns the fixed id from the companion, which the request composer uses when persisted
     * queries are requested.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The result type and the data type are the same here, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Both lists are non-null after parsing, because `invoke` rejects a null list or a null item.
     */
    data class Data(
        val popularBanks: List<PopularBank>,
        val otherBanks: List<OtherBank>
    ) : Operation.Data {
        /**
         * Writes both lists back through the same field entries used for reading. The `list?.`
         * guard only matters if the library hands the callback a null, since both properties are
         * non-null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Each bank object is written through its own marshaller, item by item, so nested
            // artwork is written too.
            it.writeList(RESPONSE_FIELDS[0], popularBanks) { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it.marshaller()) } }
            it.writeList(RESPONSE_FIELDS[1], otherBanks) { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it.marshaller()) } }
        }

        companion object {
            /**
             * Both entries name the server field `netbankingBanks`, and their response names are
             * the aliases used in the document. The `Variable` argument entries are resolved from
             * `valueMap` by name, and the literal `bankType` and `version` values must match the
             * document's arguments. The `false` marks each list as non-nullable. Index 0 is
             * popular banks and index 1 is other banks.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList("popularBanks", "netbankingBanks", mapOf<String, Any>(
                            "merchantKey" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "merchantKey"
                            ),
                            "accountKey" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "accountKey"
                            ),
                            "customerId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "customerId"
                            ),
                            "checksum" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "checksum"
                            ),
                            "base64Request" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "base64Request"
                            ),
                            "bankType" to "POPULAR",
                            "version" to "V2"
                    ), false, null),
                    ResponseField.forList("otherBanks", "netbankingBanks", mapOf<String, Any>(
                            "merchantKey" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "merchantKey"
                            ),
                            "accountKey" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "accountKey"
                            ),
                            "customerId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "customerId"
                            ),
                            "checksum" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "checksum"
                            ),
                            "base64Request" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "base64Request"
                            ),
                            "bankType" to "OTHERS",
                            "version" to "V2"
                    ), false, null)
            )

            /**
             * Reads both aliased lists in index order. The first `!!` throws a
             * `NullPointerException` if a list is null. `map { it!! }` throws if any entry is
             * null. For example, `"popularBanks": []` gives an empty list, while `"popularBanks":
             * null` throws.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // Each list item is read as an object by its own nested reader.
                val popularBanks = readList<PopularBank>(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject<PopularBank> {
                    PopularBank.invoke(reader = it)
                } }!!.map { it!! }
                val otherBanks = readList<OtherBank>(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject<OtherBank> {
                    OtherBank.invoke(reader = it)
                } }!!.map { it!! }
                Data(popularBanks = popularBanks,
                    otherBanks = otherBanks)
            }
        }
    }

    /**
     * One entry of the popular list. `__typename`, `name`, `code` and `bankType` are required, and
     * the other four may be null.
     */
    data class PopularBank(
        val __typename: String,
        val name: String,
        val code: String,
        val bankType: BankType,
        val artwork: Artwork?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?
    ) {
        /**
         * Writes fields in the same index order as `RESPONSE_FIELDS`. The enum is written as its
         * `rawValue` string.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], name)
            it.writeString(RESPONSE_FIELDS[2], code)
            it.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
            it.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
            it.writeString(RESPONSE_FIELDS[5], errorMessage)
            it.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
            it.writeString(RESPONSE_FIELDS[7], promotionText)
        }

        companion object {
            /**
             * The fourth argument is nullability. It is `false` for exactly the four fields that
             * `invoke` forces with `!!`, and `true` for the four read as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("code", "code", null, false, null),
                    ResponseField.forEnum("bankType", "bankType", null, false, null),
                    ResponseField.forObject("artwork", "artwork", null, true, null),
                    ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                    ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                    ResponseField.forString("promotionText", "promotionText", null, true, null)
            )

            /**
             * Each read uses the entry at its index, so `RESPONSE_FIELDS` and these reads must be
             * reordered together.
             */
            operator fun invoke(reader: ResponseReader): PopularBank = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                val code = readString(RESPONSE_FIELDS[2])!!
                // The enum arrives as a raw string and is required, so a missing value throws here
                // before any conversion.
                val bankType = readString(RESPONSE_FIELDS[3])!!
                // The nested reader runs only when an artwork object is present. A null artwork
                // stays null.
                val artwork = readObject<Artwork>(RESPONSE_FIELDS[4]) {
                    Artwork.invoke(reader = it)
                }
                val errorMessage = readString(RESPONSE_FIELDS[5])
                val isAvailable = readBoolean(RESPONSE_FIELDS[6])
                val promotionText = readString(RESPONSE_FIELDS[7])
                // `BankType.safeValueOf` turns the raw string into the enum, so `rawValue` in the
                // marshaller writes it back in the form it was read.
                PopularBank(__typename = __typename,
                    name = name,
                    code = code,
                    bankType = BankType.safeValueOf(bankType),
                    artwork = artwork,
                    errorMessage = errorMessage,
                    isAvailable = isAvailable,
                    promotionText = promotionText)
            }
        }
    }

    /**
     * The image object inside a popular bank. Both fields are required.
     */
    data class Artwork(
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
             * Throws a `NullPointerException` if either string is missing from the artwork object.
             */
            operator fun invoke(reader: ResponseReader): Artwork = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val src = readString(RESPONSE_FIELDS[1])!!
                Artwork(__typename = __typename,
                    src = src)
            }
        }
    }

    /**
     * Has the same fields, nullability and reading rules as `PopularBank`. It is a separate type
     * with its own `Artwork1`, so any change to one bank type must be mirrored in the other.
     */
    data class OtherBank(
        val __typename: String,
        val name: String,
        val code: String,
        val bankType: BankType,
        val artwork: Artwork1?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?
    ) {
        /**
         * Writes fields in the same index order as this class's `RESPONSE_FIELDS`, mirroring
         * `PopularBank`.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], name)
            it.writeString(RESPONSE_FIELDS[2], code)
            it.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
            it.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
            it.writeString(RESPONSE_FIELDS[5], errorMessage)
            it.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
            it.writeString(RESPONSE_FIELDS[7], promotionText)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("code", "code", null, false, null),
                    ResponseField.forEnum("bankType", "bankType", null, false, null),
                    ResponseField.forObject("artwork", "artwork", null, true, null),
                    ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                    ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                    ResponseField.forString("promotionText", "promotionText", null, true, null)
            )

            /**
             * Same order and null rules as `PopularBank.invoke`: the first four fields are forced
             * with `!!`, and the rest may be null.
             */
            operator fun invoke(reader: ResponseReader): OtherBank = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])!!
                val code = readString(RESPONSE_FIELDS[2])!!
                val bankType = readString(RESPONSE_FIELDS[3])!!
                // Uses `Artwork1` rather than `Artwork`, keeping the other-bank tree separate from
                // the popular-bank tree.
                val artwork = readObject<Artwork1>(RESPONSE_FIELDS[4]) {
                    Artwork1.invoke(reader = it)
                }
                val errorMessage = readString(RESPONSE_FIELDS[5])
                val isAvailable = readBoolean(RESPONSE_FIELDS[6])
                val promotionText = readString(RESPONSE_FIELDS[7])
                OtherBank(__typename = __typename,
                    name = name,
                    code = code,
                    bankType = BankType.safeValueOf(bankType),
                    artwork = artwork,
                    errorMessage = errorMessage,
                    isAvailable = isAvailable,
                    promotionText = promotionText)
            }
        }
    }

    /**
     * Mirrors `Artwork` for entries of the `otherBanks` list. Both fields are required.
     */
    data class Artwork1(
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
             * Throws a `NullPointerException` if either string is missing from the artwork object.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val src = readString(RESPONSE_FIELDS[1])!!
                Artwork1(__typename = __typename,
                    src = src)
            }
        }
    }

    /**
     * Holds constants shared by every instance: the id, the document and the name.
     */
    companion object {
        /**
         * Fixed id string for this query, used when the request body relies on the id instead of
         * the document text.
         */
        const val OPERATION_ID: String = "708e028cb5c569b98a801059c2f63ad147cbc8c2d27d84225950dc3e23f60481"

        /**
         * The ${"$"} form emits a literal dollar sign inside the Kotlin raw string so that GraphQL
         * variable names are not read as string templates. trimIndent removes the shared leading
         * indentation before QueryDocumentMinifier.minify receives the text.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    """
    query getAllNetBankingBanks(${"$"}merchantKey: String!, ${"$"}accountKey: String!, ${"$"}customerId: String!, ${"$"}checksum: String!, ${"$"}base64Request: String) {
      popularBanks: netbankingBanks(merchantKey: ${"$"}merchantKey, accountKey: ${"$"}accountKey, customerId: ${"$"}customerId, checksum: ${"$"}checksum, base64Request: ${"$"}base64Request, bankType: POPULAR, version: V2) {
        __typename
        name
        code
        bankType
        artwork {
          __typename
          src
        }
        errorMessage
        isAvailable
        promotionText
      }
      otherBanks: netbankingBanks(merchantKey: ${"$"}merchantKey, accountKey: ${"$"}accountKey, customerId: ${"$"}customerId, checksum: ${"$"}checksum, base64Request: ${"$"}base64Request, bankType: OTHERS, version: V2) {
        __typename
        name
        code
        bankType
        artwork {
          __typename
          src
        }
        errorMessage
        isAvailable
        promotionText
      }
    }
    """.trimIndent())

        /**
         * Must match the name after `query` in the document, since both identify the same
         * operation.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getAllNetBankingBanks"
        }
    }
}
