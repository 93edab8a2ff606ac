/*
 * Sends a card BIN eligibility lookup as an Apollo GraphQL query and turns the reply into nested
 * immutable Kotlin objects. The constructor properties become the operation variables: valueMap
 * exposes them as a map and marshaller writes them into the request, and paymentFlow is included
 * only when its Input is defined. composeRequestBody joins those variables with the minified
 * QUERY_DOCUMENT. The parse overloads feed the reply to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data and then each nested type's invoke(reader), down to the leaf
 * objects. Each nested type keeps a private RESPONSE_FIELDS array whose indices its invoke and
 * marshaller share, and the query text must select exactly those fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BinDetailsPaymentFlow
import com.alralin.graphql.type.ConsentType
import okio.Buffer
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import java.io.IOException

/**
 * Holds the five required string variables and the optional payment flow. As a data class, two
 * queries with equal arguments compare equal and share a hashCode. The variables object declared
 * in the body plays no part in that, because equality covers constructor properties only.
 */
data class CardBinEligibilityQuery(
    val merchantKey: String,
    val accountKey: String,
    val cardBin: String,
    val checksum: String,
    val base64Request: String,
    val paymentFlow: Input<BinDetailsPaymentFlow> = Input.absent()
) : Query<CardBinEligibilityQuery.Data, CardBinEligibilityQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            // Builds a new mutable map on each call. Its keys are the variable names declared in
            // QUERY_DOCUMENT, so renaming a key here without renaming the matching $-variable in
            // the query text would leave the two out of step.
            override fun valueMap(): Map<String, Any?> {
                val map = mutableMapOf<String, Any?>()
                map["merchantKey"] = merchantKey
                map["accountKey"] = accountKey
                map["cardBin"] = cardBin
                map["checksum"] = checksum
                map["base64Request"] = base64Request
                // paymentFlow is only sent when it was explicitly set
                if (paymentFlow.defined) {
                    // The map holds the BinDetailsPaymentFlow value itself, while marshaller below
                    // writes its rawValue string. A defined Input that carries null puts a null
                    // entry here instead of leaving the key out.
                    map["paymentFlow"] = paymentFlow.value
                }
                return map
            }

            // Writes the same variables as valueMap, in the same order, through an
            // InputFieldWriter. The five required strings are written unconditionally because
            // their Kotlin types are non-null.
            override fun marshaller(): InputFieldMarshaller {
                return InputFieldMarshaller.invoke { writer ->
                    writer.writeString("merchantKey", this@CardBinEligibilityQuery.merchantKey)
                    writer.writeString("accountKey", this@CardBinEligibilityQuery.accountKey)
                    writer.writeString("cardBin", this@CardBinEligibilityQuery.cardBin)
                    writer.writeString("checksum", this@CardBinEligibilityQuery.checksum)
                    writer.writeString("base64Request", this@CardBinEligibilityQuery.base64Request)
                    // Mirrors the defined check in valueMap. With Input.absent() the paymentFlow
                    // key is left out of the request entirely. A defined Input with a null value
                    // passes null to writeString, because rawValue is read through a safe call.
                    if (this@CardBinEligibilityQuery.paymentFlow.defined) {
                        writer.writeString(
                            "paymentFlow",
                            this@CardBinEligibilityQuery.paymentFlow.value?.rawValue
                        )
                    }
                }
            }
        }

    /**
     * Returns the document minified once in the companion, so each call hands back the same
     * string.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the object cached in the variables property instead of building a new one, so every
     * caller gets the same instance.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Returns the shared OPERATION_NAME object, which holds no per-query state.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Gives the parser a mapper that builds the root Data from the reader it receives. Data.invoke
     * then descends into every nested type in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke {
            Data.invoke(it)
        }
    }

    /**
     * Reads the whole JSON reply from source. The other three parse overloads all end up here, so
     * this is the only place where parsing is actually delegated. An IOException from the source
     * propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Lets callers that hold the full reply in memory reuse the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is wrapped via Buffer().write before parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Same as the two-argument overload with ScalarTypeAdapters.DEFAULT. That suffices here
     * because the query selects only built-in scalars and enums, with no custom scalar types.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true; the argument order is shown
     * by the named parameters of the three-argument overload below. The body therefore carries the
     * full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * This is the same as the overload above, but with the default ScalarTypeAdapters.DEFAULT
     * adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * General form of the two shortcuts above. Callers that want autoPersistQueries on, or the
     * query document left out, go through this overload.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the OPERATION_ID literal as is. Nothing here recomputes it from QUERY_DOCUMENT, so
     * an edit to the query text leaves this value unchanged.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Identity mapping: the wrapped data type and Data are the same class, as the Query<Data,
     * Data, Operation.Variables> type arguments state.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Root of the response tree. cardBinDetails is null when the reply has null for that field,
     * since its ResponseField is marked nullable.
     */
    data class Data(
        val cardBinDetails: CardBinDetails?
    ) : Operation.Data {

        /**
         * Writes the tree back through a ResponseWriter under the same field descriptor used for
         * reading. A null cardBinDetails gives writeObject a null marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    cardBinDetails?.marshaller()
                )
            }
        }

        companion object {
            /**
             * A single descriptor whose argument map binds each GraphQL argument to a query
             * variable by name. The argument is called bin while the variable is cardBin, so a
             * value passed as cardBin reaches the field as its bin argument. The true flag marks
             * the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "cardBinDetails",
                    "cardBinDetails",
                    mapOf<String, Any>(
                        "merchantKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "accountKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "bin" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "cardBin"
                        ),
                        "checksum" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                        ),
                        "base64Request" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "paymentFlow" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "paymentFlow"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Reads the single object field and hands its contents to CardBinDetails.invoke. There
             * is no !! here, so a null field yields Data(null) instead of throwing.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<CardBinDetails>(RESPONSE_FIELDS[0]) { reader ->
                        CardBinDetails.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * Details for one BIN. __typename, bin, type and issuer are required and the other eight
     * properties are nullable, matching the flags in RESPONSE_FIELDS below.
     */
    data class CardBinDetails(
        val __typename: String,
        val bin: String,
        val type: Type,
        val issuer: String,
        val health: Health?,
        val downHealthPolicy: DownHealthPolicy?,
        val supportsSubscription: Boolean?,
        val consentType: ConsentType?,
        val tokenisationMessages: TokenisationMessages?,
        val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
        val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
        val preSelectConsent: Boolean?
    ) {

        /**
         * Writes the twelve fields in RESPONSE_FIELDS order. Each index must point at the
         * descriptor with the matching name and kind, or a value is written under the wrong key.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // bin is the value the reply carries, read on its own and not copied from the
                // cardBin variable.
                writer.writeString(RESPONSE_FIELDS[1], this.bin)
                // type is non-null, so its marshaller is always supplied. The optional objects
                // below instead pass null through their safe calls.
                writer.writeObject(RESPONSE_FIELDS[2], this.type.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], this.issuer)
                writer.writeObject(RESPONSE_FIELDS[4], this.health?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[5], this.downHealthPolicy?.marshaller())
                // writeBoolean receives the nullable value as is, so null stays null instead of
                // becoming false.
                writer.writeBoolean(RESPONSE_FIELDS[6], this.supportsSubscription)
                // consentType is written as its rawValue string, the reverse of the safeValueOf
                // mapping in invoke.
                writer.writeString(RESPONSE_FIELDS[7], this.consentType?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[8], this.tokenisationMessages?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[9], this.tokenisationKnowMoreDetails?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[10], this.tokenisationEnforcedConsentDetails?.marshaller())
                // preSelectConsent follows the same nullable-boolean handling as
                // supportsSubscription.
                writer.writeBoolean(RESPONSE_FIELDS[11], this.preSelectConsent)
            }
        }

        companion object {
            /**
             * marshaller and invoke share this index order, so inserting a field means shifting
             * every later index in both. The fourth argument is the nullable flag and must agree
             * with the Kotlin property's nullability.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("bin", "bin", null, false, null),
                ResponseField.forObject("type", "type", null, false, null),
                ResponseField.forString("issuer", "issuer", null, false, null),
                ResponseField.forObject("health", "health", null, true, null),
                ResponseField.forObject("downHealthPolicy", "downHealthPolicy", null, true, null),
                ResponseField.forBoolean("supportsSubscription", "supportsSubscription", null, true, null),
                ResponseField.forEnum("consentType", "consentType", null, true, null),
                ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
                ResponseField.forObject(
                    "tokenisationKnowMoreDetails",
                    "tokenisationKnowMoreDetails",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "tokenisationEnforcedConsentDetails",
                    "tokenisationEnforcedConsentDetails",
                    null,
                    true,
                    null
                ),
                ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true, null)
            )

            /**
             * Builds the object positionally, in constructor order. The !! on __typename, bin,
             * type and issuer turns a null or missing required field into a NullPointerException
             * during parsing, while nullable fields pass null through. consentType goes through
             * ConsentType.safeValueOf only when a string is present, so a null stays null.
             */
            operator fun invoke(reader: ResponseReader): CardBinDetails {
                return CardBinDetails(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readObject<Type>(RESPONSE_FIELDS[2]) { reader ->
                        Type.invoke(reader)
                    }!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readObject<Health>(RESPONSE_FIELDS[4]) { reader ->
                        Health.invoke(reader)
                    },
                    reader.readObject<DownHealthPolicy>(RESPONSE_FIELDS[5]) { reader ->
                        DownHealthPolicy.invoke(reader)
                    },
                    reader.readBoolean(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7])?.let { ConsentType.safeValueOf(it) },
                    reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[8]) { reader ->
                        TokenisationMessages.invoke(reader)
                    },
                    reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[9]) { reader ->
                        TokenisationKnowMoreDetails.invoke(reader)
                    },
                    reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[10]) { reader ->
                        TokenisationEnforcedConsentDetails.invoke(reader)
                    },
                    reader.readBoolean(RESPONSE_FIELDS[11])
                )
            }
        }
    }

    /**
     * Nested under CardBinDetails.type: a name, two integer lists (cvvLength and validLength) and
     * a list of Artwork. All five fields are required, the lists included.
     */
    data class Type(
        val __typename: String,
        val name: String,
        val cvvLength: List<Int>,
        val validLength: List<Int>,
        val artwork: List<Artwork>
    ) {

        /**
         * Writes each list item by item through listItemWriter. The value?. safe call only serves
         * the lambda's nullable parameter, since these properties are non-null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.name)
                // cvvLength and validLength use writeInt for each element, matching the readInt
                // lambdas in invoke.
                writer.writeList(RESPONSE_FIELDS[2], this.cvvLength) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeInt(it) }
                }
                writer.writeList(RESPONSE_FIELDS[3], this.validLength) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeInt(it) }
                }
                // Each Artwork is written as a nested object through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[4], this.artwork) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * forList descriptors carry no element type. The element kind is set only by the
             * reader and writer lambdas in invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("cvvLength", "cvvLength", null, false, null),
                ResponseField.forList("validLength", "validLength", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            /**
             * The outer !! rejects a null list, and map { it!! } rejects any null element. A reply
             * such as cvvLength: [3, null] therefore throws instead of producing a List<Int?>.
             * Artwork items are read with readObject inside the list-item lambda and built by
             * Artwork.invoke.
             */
            operator fun invoke(reader: ResponseReader): Type {
                return Type(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readList<Int>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readInt()
                    }!!.map { it!! },
                    reader.readList<Int>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readInt()
                    }!!.map { it!! },
                    reader.readList<Artwork>(RESPONSE_FIELDS[4]) { reader ->
                        reader.readObject<Artwork> { reader ->
                            Artwork.invoke(reader)
                        }
                    }!!.map { it!! }
                )
            }
        }
    }

    /**
     * Artwork entry of Type.artwork, with only __typename and src. Unlike Artwork1 and Artwork2 it
     * has no size or type fields, matching the shorter selection set for type.artwork in the
     * query.
     */
    data class Artwork(
        val __typename: String,
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are required, so a null src in the reply throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Health block: message, textColor and backgroundColor are required, while disablePayment and
     * icon may be null.
     */
    data class Health(
        val __typename: String,
        val message: String,
        val disablePayment: Boolean?,
        val icon: Icon?,
        val textColor: String,
        val backgroundColor: String
    ) {
        /**
         * Writes the six fields back in descriptor order. A missing icon is passed on as a null
         * marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.message)
                writer.writeBoolean(RESPONSE_FIELDS[2], this.disablePayment)
                writer.writeObject(RESPONSE_FIELDS[3], this.icon?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], this.textColor)
                writer.writeString(RESPONSE_FIELDS[5], this.backgroundColor)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
                ResponseField.forObject(
                    "icon",
                    "icon",
                    null,
                    true,
                    null
                ),
                ResponseField.forString("textColor", "textColor", null, false, null),
                ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
            )

            /**
             * The required strings use !!. A health object that lacks textColor or backgroundColor
             * throws out of Health.invoke and then out of the readObject call in
             * CardBinDetails.invoke.
             */
            operator fun invoke(reader: ResponseReader): Health {
                return Health(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader ->
                        Icon.invoke(reader)
                    },
                    reader.readString(RESPONSE_FIELDS[4])!!,
                    reader.readString(RESPONSE_FIELDS[5])!!
                )
            }
        }
    }

    /**
     * Icon nested in Health. It has the same two required fields as Artwork but is a separate
     * class with its own descriptors.
     */
    data class Icon(
        val __typename: String,
        val src: String
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Icon {
                return Icon(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Policy object that holds only a nullable shouldBlock flag beside __typename.
     */
    data class DownHealthPolicy(
        val __typename: String,
        val shouldBlock: Boolean?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], this.shouldBlock)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("shouldBlock", "shouldBlock", null, true, null)
            )

            /**
             * readBoolean is not forced with !!, so a missing or null shouldBlock leaves the
             * property null, not false.
             */
            operator fun invoke(reader: ResponseReader): DownHealthPolicy {
                return DownHealthPolicy(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    /**
     * Texts and colours for tokenisation. Every field except __typename is nullable, so any subset
     * of them may be absent.
     */
    data class TokenisationMessages(
        val __typename: String,
        val consentMessage: String?,
        val consentInfoText: String?,
        val disableMessage: String?,
        val pennyDropInfoText: String?,
        val backgroundColor: String?,
        val textColor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.consentMessage)
                writer.writeString(RESPONSE_FIELDS[2], this.consentInfoText)
                writer.writeString(RESPONSE_FIELDS[3], this.disableMessage)
                writer.writeString(RESPONSE_FIELDS[4], this.pennyDropInfoText)
                writer.writeString(RESPONSE_FIELDS[5], this.backgroundColor)
                writer.writeString(RESPONSE_FIELDS[6], this.textColor)
            }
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

            /**
             * Only __typename is forced; the six texts pass straight through, nulls included.
             */
            operator fun invoke(reader: ResponseReader): TokenisationMessages {
                return TokenisationMessages(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6])
                )
            }
        }
    }

    /**
     * Holds a required headerText, optional lists of strings and an optional Artwork1.
     */
    data class TokenisationKnowMoreDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: Artwork1?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.headerText)
                // A null list reaches writeList as null, and the value?. guard skips the loop for
                // it.
                writer.writeList(RESPONSE_FIELDS[2], this.longMessages) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeString(it) }
                }
                writer.writeList(RESPONSE_FIELDS[3], this.bulletPointers) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeString(it) }
                }
                // artwork falls back to a null marshaller when absent.
                writer.writeObject(RESPONSE_FIELDS[4], this.artwork?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerText", "headerText", null, false, null),
                ResponseField.forList("longMessages", "longMessages", null, true, null),
                ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
                ResponseField.forObject("artwork", "artwork", null, true, null)
            )

            /**
             * The lists use ?.map, so a null list stays null, but a null string inside a present
             * list still throws at it!!. For example, longMessages: null gives null, while
             * longMessages: ["a", null] throws.
             */
            operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails {
                return TokenisationKnowMoreDetails(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readString()
                    }?.map { it!! },
                    reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readString()
                    }?.map { it!! },
                    reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
                        Artwork1.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * Same shape as TokenisationKnowMoreDetails plus finalAppealDetails. Its artwork uses Artwork2
     * instead of Artwork1, although the two classes hold identical fields.
     */
    data class TokenisationEnforcedConsentDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: Artwork2?,
        val finalAppealDetails: FinalAppealDetails?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.headerText)
                writer.writeList(RESPONSE_FIELDS[2], this.longMessages) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeString(it) }
                }
                writer.writeList(RESPONSE_FIELDS[3], this.bulletPointers) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeString(it) }
                }
                writer.writeObject(RESPONSE_FIELDS[4], this.artwork?.marshaller())
                // finalAppealDetails, like artwork, is written with a null marshaller when absent.
                writer.writeObject(RESPONSE_FIELDS[5], this.finalAppealDetails?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerText", "headerText", null, false, null),
                ResponseField.forList("longMessages", "longMessages", null, true, null),
                ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
            )

            /**
             * Follows the same null rules as TokenisationKnowMoreDetails.invoke, and
             * finalAppealDetails stays null when the reply omits it.
             */
            operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails {
                return TokenisationEnforcedConsentDetails(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readString()
                    }?.map { it!! },
                    reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readString()
                    }?.map { it!! },
                    reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) { reader ->
                        Artwork2.invoke(reader)
                    },
                    reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) { reader ->
                        FinalAppealDetails.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * Title and message, both required, nested in TokenisationEnforcedConsentDetails.
     */
    data class FinalAppealDetails(
        val __typename: String,
        val title: String,
        val message: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.title)
                writer.writeString(RESPONSE_FIELDS[2], this.message)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * All three strings are forced with !!. A present finalAppealDetails object that lacks
             * either text throws, while a null object as a whole is allowed by its parent.
             */
            operator fun invoke(reader: ResponseReader): FinalAppealDetails {
                return FinalAppealDetails(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    /**
     * Artwork under tokenisationEnforcedConsentDetails. height and width are nullable Int values,
     * and type here is a plain String with no link to the Type class.
     */
    data class Artwork2(
        val __typename: String,
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                // height and width go through writeInt as nullable Int, so a null size is written
                // as null.
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            /**
             * readInt gives null for an absent or null size, and the property keeps that null.
             */
            operator fun invoke(reader: ResponseReader): Artwork2 {
                return Artwork2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }
    }

    /**
     * Artwork under tokenisationKnowMoreDetails, field for field the same as Artwork2. A change to
     * one of the two artwork selection sets in the query only needs mirroring in the class bound
     * to it.
     */
    data class Artwork1(
        val __typename: String,
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork1 {
                return Artwork1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }
    }

    /**
     * Constants shared by every instance, created once when the companion is first used.
     */
    companion object {

        /**
         * Returned as is by operationId(); it is a literal, and nothing at runtime derives it.
         */
        const val OPERATION_ID: String = "aed46a9f73a4cf9b7a4775a5b394b4b2e53b49e0bc1fdc495057d5d80f6c33ab"
        /**
         * Written with newlines and indentation for readability, then minified once when the
         * companion initialises. $paymentFlow is declared without ! so it may be omitted, while
         * the other five variables use String! to match the non-null constructor properties. Each
         * selection set here must list exactly the fields in the matching RESPONSE_FIELDS array.
         * __typename is requested on every object because each class reads it with !!.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query CardBinEligibility(\$merchantKey: String!, \$accountKey: String!," +
                    " \$cardBin: String!, \$checksum : String!, " +
                    "\$base64Request: String!, \$paymentFlow:BinDetailsPaymentFlow) {\n" +
                    "  cardBinDetails(merchantKey: \$merchantKey, accountKey: \$accountKey, " +
                    "bin: \$cardBin, checksum : \$checksum, base64Request : \$base64Request," +
                    " paymentFlow:\$paymentFlow) {\n" +
                    "    __typename\n" +
                    "    bin\n" +
                    "    type {\n" +
                    "      __typename\n" +
                    "      name\n" +
                    "      cvvLength\n" +
                    "      validLength\n" +
                    "      artwork {\n" +
                    "        __typename\n" +
                    "        src\n" +
                    "      }\n" +
                    "    }\n" +
                    "    issuer\n" +
                    "    health {\n" +
                    "      __typename\n" +
                    "      message\n" +
                    "      disablePayment\n" +
                    "      icon {\n" +
                    "        __typename\n" +
                    "        src\n" +
                    "      }\n" +
                    "      textColor\n" +
                    "      backgroundColor\n" +
                    "    }\n" +
                    "    downHealthPolicy {\n" +
                    "      __typename\n" +
                    "      shouldBlock\n" +
                    "    }\n" +
                    "    supportsSubscription\n" +
                    "    consentType\n" +
                    "    tokenisationMessages {\n" +
                    "      __typename\n" +
                    "      consentMessage\n" +
                    "      consentInfoText\n" +
                    "      disableMessage\n" +
                    "      pennyDropInfoText\n" +
                    "      backgroundColor\n" +
                    "      textColor\n" +
                    "    }\n" +
                    "    tokenisationKnowMoreDetails {\n" +
                    "      __typename\n" +
                    "      headerText\n" +
                    "      longMessages\n" +
                    "      bulletPointers\n" +
                    "      artwork {\n" +
                    "        __typename\n" +
                    "        src\n" +
                    "        height\n" +
                    "        width\n" +
                    "        type\n" +
                    "      }\n" +
                    "    }\n" +
                    "    tokenisationEnforcedConsentDetails {\n" +
                    "      __typename\n" +
                    "      headerText\n" +
                    "      longMessages\n" +
                    "      bulletPointers\n" +
                    "      artwork {\n" +
                    "        __typename\n" +
                    "        src\n" +
                    "        height\n" +
                    "        width\n" +
                    "        type\n" +
                    "      }\n" +
                    "      finalAppealDetails {\n" +
                    "        __typename\n" +
                    "        title\n" +
                    "        message\n" +
                    "      }\n" +
                    "    }\n" +
                    "    preSelectConsent\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * Name reported by name(); it matches the operation name CardBinEligibility declared in
         * QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CardBinEligibility"
            }
        }
    }
}
