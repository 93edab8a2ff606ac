/*
 * Builds a GraphQL query that asks the server for a list of netbanking banks for a merchant,
 * account and customer, and turns the reply into typed Kotlin objects. The constructor arguments
 * become the operation's variables. valueMap and the variables marshaller write them out when
 * composeRequestBody builds the request. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper. Data, NetbankingBank and Artwork
 * then each read their fields by index from their own RESPONSE_FIELDS array, and their marshallers
 * write the same fields back in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.BufferedSource
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * The four String arguments are required variables. bankType and base64Request default to
 * Input.absent(), so a caller who leaves them out sends no key for them at all. Only constructor
 * properties take part in equals and hashCode, so two queries with the same arguments compare
 * equal even though each holds its own variables object.
 */
data class GetNetBakingBanksQuery ( 
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val bankType: Input<BankType?> = Input.absent(),
  val checksum: String,
  val base64Request: Input<String?> = Input.absent()
 ) : Query<GetNetBakingBanksQuery.Data, GetNetBakingBanksQuery.Data, Operation.Variables> {
  
  override fun operationId(): String = OPERATION_ID
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * Data is both the raw and the wrapped type here, so the parsed data is handed back unchanged.
   */
  override fun wrapData(data: GetNetBakingBanksQuery.Data?): GetNetBakingBanksQuery.Data? = data
  
  override fun variables(): Operation.Variables = variables
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader) = Data(responseReader)
  }
  
  /**
   * The other three parse overloads all end here. The ByteString ones first copy the bytes into an
   * okio Buffer, and the ones without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = 
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)
  
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * This passes false for autoPersistQueries and true for withQueryDocument, so the request
   * carries the full query text rather than relying on the operation id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = 
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
  
  /**
   * This is the only overload that lets the caller choose both flags. The two shorter ones fix
   * them at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply { 
      this["merchantKey"] = merchantKey
      this["accountKey"] = accountKey
      this["customerId"] = customerId
      
      // Input.absent() leaves the key out of the map entirely, while Input.fromNullable(null) puts an
      // explicit null under the key, so the server can tell "not sent" from "sent as null".
      if (bankType.defined) {
        this["bankType"] = bankType.value
      }
      
      this["checksum"] = checksum
      
      if (base64Request.defined) {
        this["base64Request"] = base64Request.value
      }
      
    }
    
    // The defined checks here mirror valueMap, so the written body and the value map agree on
    // which optional keys exist. bankType is written as its rawValue string, and an explicit null
    // stays null through the safe call.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        
        if (bankType.defined) {
          writer.writeString("bankType", bankType.value?.rawValue)
        }
        
        writer.writeString("checksum", checksum)
        
        if (base64Request.defined) {
          writer.writeString("base64Request", base64Request.value)
        }
        
      }
    }
  }
  
  override fun name(): OperationName = OPERATION_NAME
  
  data class Data (
     val netbankingBanks: List<NetbankingBank>
  ) : Operation.Data {
    /**
     * Each bank in the list is written as a nested object through that bank's own marshaller. The
     * null-safe forEach only guards the callback's nullable parameter.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], netbankingBanks) { value, listItemWriter -> value?.forEach { 
        listItemWriter.writeObject(it.marshaller())
        
      }
       }
    }
    
    companion object {
      operator fun invoke(reader: ResponseReader): GetNetBakingBanksQuery.Data {
         // The field is declared non-null in RESPONSE_FIELDS. If the whole list is null, the first
         // !! throws NullPointerException. If any element is null, map { it!! } throws, so a
         // partial list never reaches Data.
         val netbankingBanks = reader.readList<NetbankingBank>(RESPONSE_FIELDS[0]) { listItemReader ->  
          listItemReader.readObject<NetbankingBank> { reader ->
            NetbankingBank(reader)
          }
        }!!.map { it!! }
        return Data(
           netbankingBanks = netbankingBanks
        )
      }
      
      /**
       * Each argument maps to a variable of the same name, so the reader and cache key can resolve
       * them from the operation's variables. version is the literal V2 and is not a variable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("netbankingBanks", "netbankingBanks", mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "customerId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customerId"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"), "bankType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bankType"), "version" to "V2"), false, null)
        )
    }
  }
    
  data class NetbankingBank (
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
     * Indices 0 to 7 must line up with RESPONSE_FIELDS and with invoke below. Reordering the array
     * without changing both places would write values under the wrong field names.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
      writer.writeString(RESPONSE_FIELDS[7], promotionText)
    }
    
    companion object {
      operator fun invoke(reader: ResponseReader): NetbankingBank {
         // The four fields marked non-optional are read with !!, so a null for any of them throws
         // NullPointerException. artwork, errorMessage, isAvailable and promotionText are left
         // null when missing.
         val __typename = reader.readString(RESPONSE_FIELDS[0])!!
         val name = reader.readString(RESPONSE_FIELDS[1])!!
         val code = reader.readString(RESPONSE_FIELDS[2])!!
         // The enum arrives as a plain string, is required to be non-null, and is turned into
         // BankType by BankType.safeValueOf.
         val bankType = BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
         val artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[4]) { reader ->
          Artwork(reader)
        }
         val errorMessage = reader.readString(RESPONSE_FIELDS[5])
         val isAvailable = reader.readBoolean(RESPONSE_FIELDS[6])
         val promotionText = reader.readString(RESPONSE_FIELDS[7])
        return NetbankingBank(
           __typename = __typename,
           name = name,
           code = code,
           bankType = bankType,
           artwork = artwork,
           errorMessage = errorMessage,
           isAvailable = isAvailable,
           promotionText = promotionText
        )
      }
      
      /**
       * The fourth argument marks whether a field may be null. It is false for exactly the four
       * fields read with !! in invoke.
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
    }
  }
    
  data class Artwork (
     val __typename: String,
     val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }
    
    companion object {
      operator fun invoke(reader: ResponseReader): Artwork {
         // Both Artwork fields are required, so a null __typename or src throws
         // NullPointerException. The enclosing NetbankingBank then gets no artwork object rather
         // than a partial one.
         val __typename = reader.readString(RESPONSE_FIELDS[0])!!
         val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
           __typename = __typename,
           src = src
        )
      }
      
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
    }
  }
  
  companion object {
    /**
     * operationId() returns this value, and it is what identifies the query when
     * autoPersistQueries is true. It must stay paired with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "2472eb1c14573e7e58d4e9f1379bf99b1572755fa02bcffa5e15d0dc7cf0efea"
    
    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, so the GraphQL variable markers
     * survive string templating. bankType and base64Request are declared without !, matching their
     * Input wrappers. minify strips the newlines and indentation before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getNetBakingBanks(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}bankType: BankType, ${'$'}checksum: String!, ${'$'}base64Request: String) {\n  netbankingBanks(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, bankType: ${'$'}bankType, version: V2) {\n    __typename\n    name\n    code\n    bankType\n    artwork {\n      __typename\n      src\n    }\n    errorMessage\n    isAvailable\n    promotionText\n  }\n}")
    
    /**
     * name() returns this object. Its string matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getNetBakingBanks"
    }
  }
}
