/*
 * Defines a GraphQL query for the Apollo client that sends five required variables and reads back
 * one nullable phonepeAvailability object holding a typename, a checksum and a base64Body. The
 * outer class gives Apollo the operation id, the minified document and the name, and its variables
 * object writes the constructor values into the request body. When a response is parsed,
 * SimpleOperationResponseParser calls responseFieldMapper to build Data, and Data builds
 * PhonepeAvailability. Data and PhonepeAvailability each pair a RESPONSE_FIELDS array with an
 * invoke that reads fields and a marshaller that writes them back by the same indexes.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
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
import okio.Buffer
import okio.ByteString

/**
 * Equality and hashing as a data class cover only the five constructor values, not the derived
 * variables property.
 */
data class CheckPhonePeAvailabilityQuery(val merchantKey: String, val accountKey: String, val customer:
      Customer, val checksum: String, val base64Request: String) : Query<CheckPhonePeAvailabilityQuery.Data,
      CheckPhonePeAvailabilityQuery.Data, Operation.Variables> {
   override fun operationId(): String = OPERATION_ID

   override fun queryDocument(): String = QUERY_DOCUMENT

   override fun variables(): Operation.Variables = variables

   override fun name(): OperationName = OPERATION_NAME

   /**
    * SimpleOperationResponseParser uses this mapper to turn the response's data object into Data.
    */
   override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
   }

   /**
    * Data is both the operation data and the wrapped type, so it is returned unchanged.
    */
   override fun wrapData(data: Data?): Data? = data

   @Throws(IOException::class)
   override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
         SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

   /**
    * The bytes are copied into a new okio Buffer so they go through the BufferedSource overload.
    */
   @Throws(IOException::class)
   override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
         parse(Buffer().write(byteString), scalarTypeAdapters)

   @Throws(IOException::class)
   override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

   @Throws(IOException::class)
   override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

   /**
    * false and true turn automatic persisted queries off and include the document, so the full
    * QUERY_DOCUMENT text is sent along with the variables.
    */
   override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
         OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

   override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
         ScalarTypeAdapters.DEFAULT)

   override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
         autoPersistQueries, withQueryDocument, scalarTypeAdapters)

   @Transient
   private val variables: Operation.Variables = object : Operation.Variables() {
      // LinkedHashMap keeps insertion order, so the keys come out in the same order as the query's
      // variable list.
      override fun valueMap(): Map<String, Any?> {
         val result = LinkedHashMap<String, Any?>()
         result["merchantKey"] = merchantKey
         result["accountKey"] = accountKey
         result["customer"] = customer
         result["checksum"] = checksum
         result["base64Request"] = base64Request
         return result
      }

      // All five values are non-null by type, so each is written directly, and customer is written
      // as a nested object through its own marshaller.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
         writer ->
         writer.writeString("merchantKey", merchantKey)
         writer.writeString("accountKey", accountKey)
         writer.writeObject("customer", customer.marshaller())
         writer.writeString("checksum", checksum)
         writer.writeString("base64Request", base64Request)
      }
   }

   companion object {
      /**
       * Returned by operationId(), which identifies the operation to Apollo apart from the
       * document text.
       */
      const val OPERATION_ID: String =
            "75d109e8717135c3b24b77d6f6fd08f04c3fdfb8f0a5aaa5dedf69acd9971ed9"

      /**
       * Minified once when the class loads; the dollar signs are escaped so Kotlin does not read
       * $merchantKey and the other names as string templates.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query CheckPhonePeAvailability(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$checksum: String!, \$base64Request: String!) {\n  phonepeAvailability(merchantKey: \$merchantKey, accountKey: \$accountKey, customer: \$customer, checksum: \$checksum, base64Request: \$base64Request) {\n    __typename\n    checksum\n    base64Body\n  }\n}")

      val OPERATION_NAME: OperationName = object : OperationName {
         override fun name(): String = "CheckPhonePeAvailability"
      }
   }

   data class Data(val phonepeAvailability: PhonepeAvailability?) : Operation.Data {
      /**
       * Writes the nested object, or null, under field 0, the same descriptor that invoke reads.
       */
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
         writer.writeObject(RESPONSE_FIELDS[0], phonepeAvailability?.marshaller())
      }

      companion object {
         /**
          * The arguments map binds each field argument to the query variable of the same name, and
          * the true flag marks the field as nullable.
          */
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("phonepeAvailability",
               "phonepeAvailability", mapOf("merchantKey" to mapOf("kind" to "Variable", "variableName"
               to "merchantKey"), "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
               "customer" to mapOf("kind" to "Variable", "variableName" to "customer"), "checksum" to
               mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind"
               to "Variable", "variableName" to "base64Request")), true, null))

         operator fun invoke(reader: ResponseReader): Data {
            // The lambda builds PhonepeAvailability from the nested reader; if the field is null,
            // phonepeAvailability stays null.
            val phonepeAvailability = reader.readObject<PhonepeAvailability>(RESPONSE_FIELDS[0]) {
                  reader ->
                  PhonepeAvailability(reader)
            }
            return Data(phonepeAvailability)
         }
      }
   }

   data class PhonepeAvailability(val __typename: String, val checksum: String?, val base64Body: String?) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
         writer.writeString(RESPONSE_FIELDS[0], __typename)
         writer.writeString(RESPONSE_FIELDS[1], checksum)
         writer.writeString(RESPONSE_FIELDS[2], base64Body)
      }

      companion object {
         /**
          * __typename is declared non-nullable (false), while checksum and base64Body may be null;
          * invoke and marshaller both rely on the order at indexes 0 to 2.
          */
         private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
               "__typename", null, false, null), ResponseField.forString("checksum", "checksum", null,
               true, null), ResponseField.forString("base64Body", "base64Body", null, true, null))

         operator fun invoke(reader: ResponseReader): PhonepeAvailability {
            // The !! throws NullPointerException if the response leaves out __typename, which the
            // query declares as non-null.
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val checksum = reader.readString(RESPONSE_FIELDS[1])
            val base64Body = reader.readString(RESPONSE_FIELDS[2])
            return PhonepeAvailability(__typename, checksum, base64Body)
         }
      }
   }
}
