/*
 * Sends one GraphQL query for the upiCollectAvailability field and turns the JSON answer into
 * nested immutable models. The query object holds five required inputs and exposes them two ways:
 * as a plain map and through an input marshaller. It also gives the Apollo runtime its minified
 * document, id and name. On a response, SimpleOperationResponseParser calls responseFieldMapper,
 * which builds Data, then UpiCollectAvailability, Health and Icon, each reading its own
 * RESPONSE_FIELDS array by index. Each model's marshaller writes those fields back in the same
 * order, so the query text, arrays, readers and writers must be edited together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.ByteString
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
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Being a data class, two queries with equal inputs are equal, which lets the runtime treat them
 * as the same request.
 */
data class UpiCollectAvailabilityQuery constructor(
	val merchantKey:String, 
	val accountKey:String, 
	val customer:Customer, 
	val base64Request:String, 
	val checksum:String
) : Query<UpiCollectAvailabilityQuery.Data, UpiCollectAvailabilityQuery.Data, Operation.Variables>  {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

	@Transient
  private val variables: Operation.Variables = object : Operation.Variables() {

    // Holds customer as the raw Customer object; only the marshaller below turns it into fields,
    // so code reading this map must handle that type itself.
    override fun valueMap(): Map<String, Any> {
      val valueMap: MutableMap<String, Any> = mutableMapOf()
      valueMap.put("merchantKey", merchantKey)
      valueMap.put("accountKey", accountKey)
      valueMap.put("customer", customer)
      valueMap.put("base64Request", base64Request)
      valueMap.put("checksum", checksum)
      return valueMap
    }

    // Keys must match the $-variable names in QUERY_DOCUMENT, or the server reports undefined or
    // missing variables.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
    }

  }

  override fun variables(): Operation.Variables = variables

  /**
   * Each parse runs Data's companion invoke against a reader positioned at the response's data
   * object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ reader -> 
  	Data(reader)
  }

  /**
   * Data and the public result type are the same class, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other parse overloads all end here; the parser reads data and errors and maps data through
   * responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Uses the default adapters, so only built-in scalars are handled; custom scalar mappings need
   * the overload that takes adapters.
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
   * Always sends the full query text and never asks for an automatically persisted query, whatever
   * the caller's client settings.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * The only overload that allows automatic persisted queries; with withQueryDocument false, the
   * server must already know OPERATION_ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

	/**
	 * upiCollectAvailability is null when the server returns null for the field, which the
	 * nullable flag in RESPONSE_FIELDS allows.
	 */
	data class Data constructor(
		val upiCollectAvailability:UpiCollectAvailability?
	) : Operation.Data  {
		/**
		 * A null child writes an explicit null for the field rather than omitting it.
		 */
		override fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
	    writer.writeObject(RESPONSE_FIELDS[0], upiCollectAvailability?.marshaller())
	  }

		companion object {
			/**
			 * Each argument maps to a {kind: Variable, variableName} pair, so the field reads its
			 * values from the operation variables. The cache key for this field therefore depends
			 * on all five inputs.
			 */
			private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
		    ResponseField.forObject(
            "upiCollectAvailability",
            "upiCollectAvailability",
		         mapOf<String, Any>( 
				       "merchantKey" to mapOf<String, Any>(
				        	"kind" to "Variable",
				          "variableName" to "merchantKey"
		         ), 
						"accountKey" to mapOf<String, Any>(
				        	"kind" to "Variable",
				          "variableName" to "accountKey"
		        ), 
						"customer" to mapOf<String, Any>(
				        	"kind" to "Variable",
				          "variableName" to "customer"
		        ), 
						"base64Request" to mapOf<String, Any>(
				        	"kind" to "Variable",
				          "variableName" to "base64Request"
		        ), 
						"checksum" to mapOf<String, Any>(
				        	"kind" to "Variable",
				          "variableName" to "checksum"
		        )
		      ) ,
					true,
					null
		    ) 
			)

			/**
			 * readObject calls the lambda only when the JSON object is present, passing a reader
			 * scoped to that object.
			 */
			operator fun invoke(reader: ResponseReader): Data  = Data(
		    upiCollectAvailability = reader.readObject<UpiCollectAvailability> (RESPONSE_FIELDS[0]) { reader ->UpiCollectAvailability (reader) }
		)
		}

	}

	data class UpiCollectAvailability constructor(
		val __typename:String, 
		val isDisabled:Boolean, 
		val health:Health?
	)   {
		/**
		 * Index 0 is __typename, 1 isDisabled and 2 health, the same order as RESPONSE_FIELDS
		 * below.
		 */
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
	    writer.writeString(RESPONSE_FIELDS[0], __typename)
	    writer.writeBoolean(RESPONSE_FIELDS[1], isDisabled)
	    writer.writeObject(RESPONSE_FIELDS[2], health?.marshaller())
	  }

		companion object {
			private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
		    ResponseField.forString("__typename", "__typename", null, false, null), 
				ResponseField.forBoolean("isDisabled", "isDisabled", null, false, null), 
				ResponseField.forObject("health", "health", null, true, null)
		  )

			/**
			 * __typename and isDisabled are declared non-null, so !! throws NullPointerException
			 * if the server omits them or sends null; health may be absent.
			 */
			operator fun invoke(reader: ResponseReader): UpiCollectAvailability  = UpiCollectAvailability(
		    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isDisabled = reader.readBoolean(RESPONSE_FIELDS[1])!!,
        health = reader.readObject<Health> (RESPONSE_FIELDS[2]) { reader ->Health (reader) }
		)
		}

	}

	/**
	 * Only disablePayment and icon may be null; the three display strings are required.
	 */
	data class Health constructor(
		val __typename:String, 
		val disablePayment:Boolean?, 
		val message:String, 
		val textColor:String, 
		val backgroundColor:String, 
		val icon:Icon?
	)   {
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
	    writer.writeString(RESPONSE_FIELDS[0], __typename)
	    writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
	    writer.writeString(RESPONSE_FIELDS[2], message)
	    writer.writeString(RESPONSE_FIELDS[3], textColor)
	    writer.writeString(RESPONSE_FIELDS[4], backgroundColor)
	    writer.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
	  }

		companion object {
			private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
		    ResponseField.forString("__typename", "__typename", null, false, null), 
				ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null), 
				ResponseField.forString("message", "message", null, false, null), 
				ResponseField.forString("textColor", "textColor", null, false, null), 
				ResponseField.forString("backgroundColor", "backgroundColor", null, false, null), 
				ResponseField.forObject("icon", "icon", null, true, null)
		  )

			/**
			 * disablePayment is read without !!, so a missing value stays null instead of failing
			 * the parse, unlike message, textColor and backgroundColor.
			 */
			operator fun invoke(reader: ResponseReader): Health  = Health(
		    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        disablePayment = reader.readBoolean(RESPONSE_FIELDS[1]),
        message = reader.readString(RESPONSE_FIELDS[2])!!,
        textColor = reader.readString(RESPONSE_FIELDS[3])!!,
        backgroundColor = reader.readString(RESPONSE_FIELDS[4])!!,
        icon = reader.readObject<Icon> (RESPONSE_FIELDS[5]) { reader ->Icon (reader) }
		)
		}

	}

	data class Icon constructor(
		val __typename:String, 
		val src:String
	)   {
		/**
		 * The writing order follows the reading order in invoke, with index 0 as __typename and
		 * index 1 as src.
		 */
		fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
	    writer.writeString(RESPONSE_FIELDS[0], __typename)
	    writer.writeString(RESPONSE_FIELDS[1], src)
	  }

		companion object {
			private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
		    ResponseField.forString("__typename", "__typename", null, false, null), 
				ResponseField.forString("src", "src", null, false, null)
		  )

			/**
			 * A null src or __typename throws here, which makes the whole response parse fail.
			 */
			operator fun invoke(reader: ResponseReader): Icon  = Icon(
		    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
		)
		}

	}

		companion object {
			/**
			 * Returned by operationId() and sent as the persisted-query id; it must change
			 * whenever QUERY_DOCUMENT changes.
			 */
			const val OPERATION_ID:String = "f5b008a436e2aec7a1772290ea9f3bf5cd76c1b29fbcecfd74568a7cc869b5b1"

			/**
			 * ${'$'} places a literal dollar sign inside the raw string, and trimMargin drops
			 * everything up to each leading |. minify then compacts the whitespace, so the
			 * document is built once per class load.
			 */
			private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
		    """query upiCollectAvailability(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
		    |  upiCollectAvailability(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum) {
		    |    __typename
		    |    isDisabled
		    |    health {
		    |      __typename
		    |      disablePayment
		    |      message
		    |      textColor
		    |      backgroundColor
		    |      icon {
		    |        __typename
		    |        src
		    |      }
		    |    }
		    |  }
		    |}""".trimMargin()
		  )

			/**
			 * Returned by name() and has to equal the operation name written after "query" in the
			 * document.
			 */
			private val OPERATION_NAME: OperationName = object : OperationName {
		    override fun name(): String
		      = "upiCollectAvailability"
		}
	}

}
