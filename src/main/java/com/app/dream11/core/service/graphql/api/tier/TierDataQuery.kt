/*
 * Describes the TierData GraphQL query for an Apollo client: it holds the query's two variables,
 * supplies the query text and id, builds request bodies and turns a JSON response into typed
 * objects. Outgoing, the variables object feeds OperationRequestBodyComposer. Incoming,
 * SimpleOperationResponseParser calls responseFieldMapper, whose Data builds each Tier, which
 * builds each TierBenefit. Each nested type keeps a RESPONSE_FIELDS array whose indexes are shared
 * by its reader factory and its marshaller, so both must change together. The isCbFlowEnabled flag
 * is sent with the request and also decides whether two benefit fields appear in the response.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * tierId defaults to absent, so TierDataQuery(isCbFlowEnabled = true) asks for tiers without a
 * tierId argument. isCbFlowEnabled is required because the query declares it Boolean!.
 */
data class TierDataQuery(
    val tierId: Input<Int> = Input.absent(),
    val isCbFlowEnabled: Boolean
) : Query<TierDataQuery.Data, TierDataQuery.Data, Operation.Variables> {

    /**
     * Lives in the class body, so data-class equals, hashCode and copy ignore it. Its methods read
     * the enclosing vals on each call, so a copy with new values gets its own matching variables.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Backs the variable lookup for the tierId argument reference in Data's RESPONSE_FIELDS
        // and the @include conditions on TierBenefit fields.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // tierId is only sent when it was explicitly provided
            if (tierId.defined) {
                result["tierId"] = tierId.value
            }
            result["isCbFlowEnabled"] = isCbFlowEnabled
            return result
        }

        // Writes the same keys as valueMap, for the request body. For example, absent tierId and
        // true gives only isCbFlowEnabled: true.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (tierId.defined) {
                writer.writeInt("tierId", tierId.value)
            }
            writer.writeBoolean("isCbFlowEnabled", isCbFlowEnabled)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is where the parser enters the type tree: Data's invoke reads tiers, and each tier
     * reads its benefits.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
    }

    /**
     * All four parse overloads end here. The ByteString ones copy into a Buffer first, and the
     * no-adapter ones use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(
        Buffer().write(byteString),
        scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Defaults to no automatic persisted query and includes the full query text. The no-argument
     * overload below does the same with DEFAULT adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    )

    /**
     * Lets the caller choose, for example, to send only OPERATION_ID by passing withQueryDocument
     * as false.
     */
    override fun composeRequestBody(
        autoPersistQuery: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is used as both the operation's data and wrapped types, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val tiers: List<Tier?>
    ) : Operation.Data {
        /**
         * Null entries in tiers are written as null objects through the safe call.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(RESPONSE_FIELDS[0], tiers) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * The argument map passes tierId as a reference to the tierId variable rather than a
             * literal, so the value comes from variables at run time.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("tiers", "tiers", mapOf<String, Any>("tierId" to mapOf<String, Any>("kind" to "Variable",
                        "variableName" to "tierId")), false, null)
            )

            /**
             * tiers must be present: a missing or null list fails the !! with a
             * NullPointerException. Individual tiers may be null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(tiers = reader.readList(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject { Tier(it) } }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                Data(reader)
            }
        }
    }

    data class Tier(
        val __typename: String = "Tier",
        val name: String,
        val id: Int,
        val rank: Int,
        val tierBenefits: List<TierBenefit>
    ) {
        /**
         * Field order follows RESPONSE_FIELDS indexes 0 to 4.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeInt(RESPONSE_FIELDS[3], rank)
            writer.writeList(RESPONSE_FIELDS[4], tierBenefits) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forInt("rank", "rank", null, false, null),
                ResponseField.forList("tierBenefits", "tierBenefits", null, false, null)
            )

            /**
             * Every field is non-null. Also, any null entry inside tierBenefits fails the map with
             * it!!, unlike null tiers in Data.
             */
            operator fun invoke(reader: ResponseReader): Tier {
                return Tier(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    id = reader.readInt(RESPONSE_FIELDS[2])!!,
                    rank = reader.readInt(RESPONSE_FIELDS[3])!!,
                    tierBenefits = reader.readList(RESPONSE_FIELDS[4]) { listItemReader -> listItemReader.readObject { TierBenefit(it) } }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<Tier> = ResponseFieldMapper { reader ->
                Tier(reader)
            }
        }
    }

    data class TierBenefit(
        val __typename: String = "TierBenefits",
        val title: String,
        val subTitle: String?,
        val isHighlighted: Boolean,
        val iconUrl: String,
        val bucketBenefitId: Int?,
        val isClaimed: Boolean?
    ) {
        /**
         * subTitle, bucketBenefitId and isClaimed may be null here, matching their nullable
         * declarations.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
            writer.writeString(RESPONSE_FIELDS[2], subTitle)
            writer.writeBoolean(RESPONSE_FIELDS[3], isHighlighted)
            writer.writeString(RESPONSE_FIELDS[4], iconUrl)
            writer.writeInt(RESPONSE_FIELDS[5], bucketBenefitId)
            writer.writeBoolean(RESPONSE_FIELDS[6], isClaimed)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subTitle", "subTitle", null, true, null),
                ResponseField.forBoolean("isHighlighted", "isHighlighted", null, false, null),
                ResponseField.forString("iconUrl", "iconUrl", null, false, null),
                ResponseField.forInt("bucketBenefitId", "bucketBenefitId", null, true, listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))),
                ResponseField.forBoolean("isClaimed", "isClaimed", null, true, listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false)))
            )

            /**
             * title, isHighlighted and iconUrl are forced with !!, so a response missing any of
             * them throws. The conditional fields are read without !!.
             */
            operator fun invoke(reader: ResponseReader): TierBenefit {
                return TierBenefit(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    title = reader.readString(RESPONSE_FIELDS[1])!!,
                    subTitle = reader.readString(RESPONSE_FIELDS[2]),
                    isHighlighted = reader.readBoolean(RESPONSE_FIELDS[3])!!,
                    iconUrl = reader.readString(RESPONSE_FIELDS[4])!!,
                    bucketBenefitId = reader.readInt(RESPONSE_FIELDS[5]),
                    isClaimed = reader.readBoolean(RESPONSE_FIELDS[6])
                )
            }

            fun Mapper(): ResponseFieldMapper<TierBenefit> = ResponseFieldMapper { reader ->
                TierBenefit(reader)
            }
        }
    }
    companion object {
        /**
         * Returned by name(), and matches the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "TierData"
        }

        /**
         * Returned by operationId() and used with the request composer's autoPersistQuery option.
         */
        const val OPERATION_ID: String =
            "5365c6f501641b0b9c86917b121c09b0acf983886ac063f03db5e8ada5392da3"

        /**
         * Minified once, when the companion initializes. The escaped dollar signs keep the GraphQL
         * variable names from being read as Kotlin string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query TierData(\$tierId: Int, \$isCbFlowEnabled: Boolean!) {\n" +
                "  tiers(tierId: \$tierId) {\n" +
                "    __typename\n" +
                "    name\n" +
                "    id\n" +
                "    rank\n" +
                "    tierBenefits {\n" +
                "      __typename\n" +
                "      title\n" +
                "      subTitle\n" +
                "      isHighlighted\n" +
                "      iconUrl\n" +
                "      bucketBenefitId @include(if: \$isCbFlowEnabled)\n" +
                "      isClaimed @include(if: \$isCbFlowEnabled)\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )
    }
}
