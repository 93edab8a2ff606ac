/*
 * Describes one GraphQL query that sends five string arguments and reads back a list of wallet
 * entries, each with optional artwork and an optional health block holding an optional icon. The
 * outer class holds the arguments, exposes them as variables, and hands the query text, id and
 * name to Apollo's request composer. Parsing passes the source and this query to
 * SimpleOperationResponseParser, and responseFieldMapper turns the reader into Data, which builds
 * each nested type through its companion invoke. Each nested type keeps a private RESPONSE_FIELDS
 * array that both its reader factory and its marshaller index, so the two must stay in the same
 * order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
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
import okio.BufferedSource
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Holds the five query arguments. As a data class, its equals, hashCode and copy cover only these
 * five constructor values and not the variables object below.
 */
data class FetchWalletListQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val base64Request: String,
    val checksum: String
) : Query<FetchWalletListQuery.Data, FetchWalletListQuery.Data, Operation.Variables> {
    
    /**
     * Returns the fixed identifier from the companion object, the same for every instance whatever
     * the argument values.
     */
    override fun operationId(): String = OPERATION_ID
    
    override fun queryDocument(): String = QUERY_DOCUMENT
    
    /**
     * Returns the single variables object created at construction, so every call hands back the
     * same instance.
     */
    override fun variables(): Operation.Variables = variables
    
    /**
     * Marked transient so JVM serialization skips this anonymous object, which keeps a reference
     * to the enclosing query and reads its properties on each call.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call, keyed by the variable names the query document declares,
        // with values read from the constructor properties at that moment.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customerId"] = customerId
            result["base64Request"] = base64Request
            result["checksum"] = checksum
            return result
        }
        
        // Writes the same five values as strings. These names must stay in step with the
        // $-prefixed variables in QUERY_DOCUMENT and with the variable references in Data's
        // RESPONSE_FIELDS.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("merchantKey", merchantKey)
                    writer.writeString("accountKey", accountKey)
                    writer.writeString("customerId", customerId)
                    writer.writeString("base64Request", base64Request)
                    writer.writeString("checksum", checksum)
                }
            }
        }
    }
    
    override fun name(): OperationName = OPERATION_NAME
    
    /**
     * Data is both the raw and the wrapped type, so the parsed value is passed through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data
    
    /**
     * Supplies the factory that turns a ResponseReader on the response data into Data through
     * Data's companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The other three parse overloads funnel into this one, so the result depends on
        // responseFieldMapper and the field tables below.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is turned into a BufferedSource and parsed with this query's field
        // mapper. Malformed input surfaces as IOException.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Overloads without adapters use ScalarTypeAdapters.DEFAULT. No custom scalar appears in any
     * field table here, only strings, booleans, a list and objects.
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
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the
     * full minified query text. The overload below does the same with the default adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Lets the caller set both flags that the two shorter overloads fix at false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }
    
    /**
     * Top-level result. walletList is null when the server returns null for that field.
     */
    data class Data(val walletList: List<WalletList>?) : Operation.Data {
        
        /**
         * Writes walletList back out as a list of objects, each through its own marshaller. When
         * walletList is null the callback has no items to visit.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], walletList) { items, listItemWriter ->
                    items?.forEach { item ->
                        listItemWriter.writeObject(item.marshaller())
                    }
                }
            }
        }
        
        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                // Reads each list element as an object through WalletList's invoke. The list
                // itself may come back null.
                val walletList = reader.readList<WalletList>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<WalletList> { responseReader ->
                        WalletList(responseReader)
                    }
                }
                
                // Keeps a null list as null but makes the element type non-null. Any null element
                // throws NullPointerException, so a list such as [entry, null] fails the whole
                // parse.
                return Data(walletList?.map { it!! })
            }
            
            /**
             * One list field whose arguments refer to the five operation variables by name and fix
             * paymentFlow to normal, matching the query text. Optional is true, so a null list is
             * accepted.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "walletList",
                    "walletList",
                    mapOf(
                        "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"),
                        "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
                        "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"),
                        "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"),
                        "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"),
                        "paymentFlow" to "normal"
                    ),
                    true,
                    null
                )
            )
        }
    }
    
    /**
     * One wallet entry. __typename, name and code are required, and every other field may be null.
     */
    data class WalletList(
        val __typename: String,
        val name: String,
        val code: String,
        val artwork: Artwork?,
        val isLinkable: Boolean?,
        val isRechargeable: Boolean?,
        val errorMessage: String?,
        val isAvailable: Boolean?,
        val promotionText: String?,
        val health: Health?
    ) {
        
        /**
         * Writes fields in RESPONSE_FIELDS index order. A null artwork or health passes null to
         * writeObject instead of a nested marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], code)
                writer.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[4], isLinkable)
                writer.writeBoolean(RESPONSE_FIELDS[5], isRechargeable)
                writer.writeString(RESPONSE_FIELDS[6], errorMessage)
                writer.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
                writer.writeString(RESPONSE_FIELDS[8], promotionText)
                writer.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
            }
        }
        
        companion object {
            /**
             * Required strings use !!, so a null __typename, name or code throws
             * NullPointerException. Nullable fields pass through as read, and nested objects are
             * built by their own invoke.
             */
            operator fun invoke(reader: ResponseReader): WalletList {
                return WalletList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    code = reader.readString(RESPONSE_FIELDS[2])!!,
                    artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[3]) { responseReader ->
                        Artwork(responseReader)
                    },
                    isLinkable = reader.readBoolean(RESPONSE_FIELDS[4]),
                    isRechargeable = reader.readBoolean(RESPONSE_FIELDS[5]),
                    errorMessage = reader.readString(RESPONSE_FIELDS[6]),
                    isAvailable = reader.readBoolean(RESPONSE_FIELDS[7]),
                    promotionText = reader.readString(RESPONSE_FIELDS[8]),
                    health = reader.readObject<Health>(RESPONSE_FIELDS[9]) { responseReader ->
                        Health(responseReader)
                    }
                )
            }
            
            /**
             * Index positions are shared with marshaller and invoke, so inserting a field means
             * shifting every later index in both. The fourth argument marks which fields may be
             * null, matching where invoke uses !!.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("code", "code", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
                ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forObject("health", "health", null, true, null)
            )
        }
    }
    
    /**
     * Image reference with a type name and a source string, both required.
     */
    data class Artwork(
        val __typename: String,
        val src: String
    ) {
        
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }
        
        companion object {
            /**
             * A null __typename or src throws NullPointerException while parsing.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
            
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
        }
    }
    
    /**
     * Status block for a wallet. message and both colour strings are required, while
     * disablePayment and icon may be null.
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
         * Follows the same index order as RESPONSE_FIELDS below, and writes null for icon when it
         * is absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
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
             * Reads six fields in table order. A null __typename, message, textColor or
             * backgroundColor throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Health {
                return Health(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    message = reader.readString(RESPONSE_FIELDS[1])!!,
                    disablePayment = reader.readBoolean(RESPONSE_FIELDS[2]),
                    icon = reader.readObject<Icon>(RESPONSE_FIELDS[3]) { responseReader ->
                        Icon(responseReader)
                    },
                    textColor = reader.readString(RESPONSE_FIELDS[4])!!,
                    backgroundColor = reader.readString(RESPONSE_FIELDS[5])!!
                )
            }
            
            /**
             * Only disablePayment and icon are marked optional here, in line with the !! calls in
             * invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
                ResponseField.forObject("icon", "icon", null, true, null),
                ResponseField.forString("textColor", "textColor", null, false, null),
                ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
            )
        }
    }
    
    /**
     * Same shape as Artwork but a separate type, read from health.icon in the query. Changing one
     * leaves the other untouched.
     */
    data class Icon(
        val __typename: String,
        val src: String
    ) {
        
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }
        
        companion object {
            /**
             * A null __typename or src throws NullPointerException while parsing.
             */
            operator fun invoke(reader: ResponseReader): Icon {
                return Icon(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
            
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )
        }
    }
    
    /**
     * Values shared by all instances, created once when the class is first used.
     */
    companion object {
        /**
         * Returned unchanged by operationId for every instance.
         */
        const val OPERATION_ID: String = "5336c320be7d5c76d836988813ebce1516327f152c72b0f2cef04af0539ad88f"

        /**
         * The multi-line text is minified once. The dollar signs are escaped for Kotlin so they
         * reach the document as GraphQL variable markers. Its selected fields must match the
         * RESPONSE_FIELDS tables, and its variable names must match the keys in variables.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query fetchWalletList(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$base64Request: String!, \$checksum: String!) {\n  walletList(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, base64Request: \$base64Request, checksum: \$checksum, paymentFlow: normal) {\n    __typename\n    name\n    code\n    artwork {\n      __typename\n      src\n    }\n    isLinkable\n    isRechargeable\n    errorMessage\n    isAvailable\n    promotionText\n    health {\n      __typename\n      message\n      disablePayment\n      icon {\n        __typename\n        src\n      }\n      textColor\n      backgroundColor\n    }\n  }\n}"
        )

        /**
         * Returned by name(); it matches the operation name written in the query text.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "fetchWalletList"
            }
        }
    }
}
