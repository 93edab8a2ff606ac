/*
 * Describes one GraphQL query for a match. It turns site, matchId and the optional isVideoEnabled
 * flag into request variables, composes the request body from the minified QUERY_DOCUMENT, and
 * parses the JSON reply into nested immutable data classes. Parsing runs from parse through
 * SimpleOperationResponseParser to responseFieldMapper, which hands a ResponseReader to
 * Data.invoke; each nested invoke reads its fields in RESPONSE_FIELDS order and calls the invoke
 * of its child types. Each marshaller walks the same arrays in the other direction, so a
 * property's index must agree in reader, writer and array, and the names in those arrays must stay
 * in step with the query text and the variable keys.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import okio.BufferedSource
import okio.Buffer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Input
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
import okio.ByteString

/**
 * Holds the query inputs: site and matchId are required and sent on every request, while
 * isVideoEnabled defaults to Input.absent(), which keeps it out of the variables so the query's
 * declared default of false applies. As a data class, its equals, hashCode and copy cover only
 * these three constructor properties, never the derived variables object.
 */
data class WatchAlneRenLiveQuery(
	val site: String,
	val matchId: Int,
	val isVideoEnabled: Input<Boolean> = Input.absent()
) : Query<WatchAlneRenLiveQuery.Data, WatchAlneRenLiveQuery.Data, Operation.Variables> {
	/**
	 * Variables of this query; "isVideoEnabled" is only sent when it is defined.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds the map in insertion order: site, matchId, then isVideoEnabled if defined. For
		// example, WatchAlneRenLiveQuery("x", 7) yields {site=x, matchId=7}, while passing
		// Input.fromNullable(true) as the third argument adds isVideoEnabled=true.
		override fun valueMap(): Map<String, Any?> {
			val valueMap = LinkedHashMap<String, Any?>()
			valueMap["site"] = site
			valueMap["matchId"] = matchId
			// Tests defined rather than the value, so an input that is defined but holds null is
			// still put into the map with a null value, while an absent input is left out
			// entirely.
			if (isVideoEnabled.defined) {
				valueMap["isVideoEnabled"] = isVideoEnabled.value
			}
			return valueMap
		}

		// Writes the same variables as valueMap through the library writer when the request body
		// is serialized. Both methods must use the same keys, because the field arguments in
		// Data's RESPONSE_FIELDS look variables up by the names "site" and "matchId".
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
				writer.writeString("site", site)
				writer.writeInt("matchId", matchId)
				if (isVideoEnabled.defined) {
					writer.writeBoolean("isVideoEnabled", isVideoEnabled.value)
				}
			}
		}

	}

	/**
	 * Returns the one variables object made when the query is constructed; its methods read site,
	 * matchId and isVideoEnabled each time they run.
	 */
	override fun variables(): Operation.Variables {
		return variables
	}

	/**
	 *
	 * The name that identifies this query. It matches the name in the GraphQL document.
	 */
	override fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 *
	 * The unique identifier for this operation.
	 */
	override fun operationId(): String {
		return OPERATION_ID
	}

	/**
	 *
	 * The minimized GraphQL document of this query.
	 */
	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	/**
	 *
	 * Parses a response into [Data].
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<WatchAlneRenLiveQuery.Data> {
		// Delegates to the library parser, which uses this query's responseFieldMapper and
		// wrapData to build the Response; every other parse overload ends up here.
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	/**
	 * Parses a response into [Data].
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<WatchAlneRenLiveQuery.Data> {
		// Copies the bytes into a fresh okio Buffer so a ByteString can go through the
		// BufferedSource overload.
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<WatchAlneRenLiveQuery.Data> {
		// Uses the library's default scalar adapters; this query reads only strings, ints,
		// booleans and an enum read as a string.
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<WatchAlneRenLiveQuery.Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	/**
	 *
	 * Composes the request body of the [WatchAlneRenLiveQuery] Query.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		// Passes false for autoPersistQueries and true for withQueryDocument, so the full
		// QUERY_DOCUMENT text goes into the body along with the variables.
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(): ByteString {
		// Same two flags as the overload above, with the default scalar adapters.
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		// Passes the caller's flags straight through, unlike the two overloads above, which fix
		// them to false and true.
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	/**
	 *
	 * Maps the response fields into our [Data] format.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		// Entry point for mapping the response's data object; Data.invoke then reads both root
		// fields.
		return ResponseFieldMapper { reader -> Data.invoke(reader) }
	}

	/**
	 *
	 * A query uses the parsed data as it is.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	/**
	 * One image entry inside unclaimedSubscription. The "Artwork" default applies only when the
	 * class is built in code, since invoke always passes the typename read from the response.
	 */
	data class ImageUrl(
		val __typename: String = "Artwork",
		val src: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this.__typename)
				writer.writeString(RESPONSE_FIELDS[1], this.src)
			}
		}

		companion object {
			/**
			 * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object; the
			 * parent types call invoke directly instead.
			 */
			fun Mapper(): ResponseFieldMapper<ImageUrl> = ResponseFieldMapper { reader -> invoke(reader) }

			operator fun invoke(reader: ResponseReader): ImageUrl {
				// The !! makes a missing __typename or src throw a NullPointerException out of the
				// reader instead of producing an image with an empty source.
				return ImageUrl(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					src = reader.readString(RESPONSE_FIELDS[1])!!
				)
			}

			/**
			 * Indices 0 and 1 are shared by invoke and marshaller, and the false flag marks both
			 * fields as non-nullable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("src", "src", null, false, null)
			)
		}
	}

	/**
	 * Nested object of the player link; __typename, id and imageUrl are required, while the four
	 * texts may be null.
	 */
	data class UnclaimedSubscription(
		val __typename: String = "Subscription",
		val id: Int,
		val imageUrl: List<ImageUrl>,
		val reason: String?,
		val titleText: String?,
		val ctaText: String?,
		val closeCtaText: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this.__typename)
				writer.writeInt(RESPONSE_FIELDS[1], this.id)
				// The items?. guard copes with a null list even though imageUrl is non-null here;
				// each element is written through its own marshaller.
				writer.writeList(RESPONSE_FIELDS[2], this.imageUrl, { items, listItemWriter ->
					items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
				})
				writer.writeString(RESPONSE_FIELDS[3], this.reason)
				writer.writeString(RESPONSE_FIELDS[4], this.titleText)
				writer.writeString(RESPONSE_FIELDS[5], this.ctaText)
				writer.writeString(RESPONSE_FIELDS[6], this.closeCtaText)
			}
		}

		companion object {
			fun Mapper(): ResponseFieldMapper<UnclaimedSubscription> = ResponseFieldMapper { reader -> invoke(reader) }

			operator fun invoke(reader: ResponseReader): UnclaimedSubscription {
				// readList maps each element through ImageUrl.invoke. The first !! rejects a
				// missing list and map { it!! } rejects any null element, so either case throws
				// instead of yielding a shorter list; an empty JSON array simply becomes an empty
				// list.
				return UnclaimedSubscription(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					id = reader.readInt(RESPONSE_FIELDS[1])!!,
					imageUrl = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
						listItemReader.readObject { reader -> ImageUrl.invoke(reader) }
					}!!.map { it!! },
					reason = reader.readString(RESPONSE_FIELDS[3]),
					titleText = reader.readString(RESPONSE_FIELDS[4]),
					ctaText = reader.readString(RESPONSE_FIELDS[5]),
					closeCtaText = reader.readString(RESPONSE_FIELDS[6])
				)
			}

			/**
			 * The true flags on indices 3 to 6 match the nullable String? properties, while
			 * indices 0 to 2 are required.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("id", "id", null, false, null),
				ResponseField.forList("imageUrl", "imageUrl", null, false, null),
				ResponseField.forString("reason", "reason", null, true, null),
				ResponseField.forString("titleText", "titleText", null, true, null),
				ResponseField.forString("ctaText", "ctaText", null, true, null),
				ResponseField.forString("closeCtaText", "closeCtaText", null, true, null)
			)
		}
	}

	/**
	 * Has the same fields as ImageUrl but is a separate type, so an image read from wnplDisplayImg
	 * cannot be passed where an ImageUrl is expected.
	 */
	data class WnplDisplayImg(
		val __typename: String = "Artwork",
		val src: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this.__typename)
				writer.writeString(RESPONSE_FIELDS[1], this.src)
			}
		}

		companion object {
			fun Mapper(): ResponseFieldMapper<WnplDisplayImg> = ResponseFieldMapper { reader -> invoke(reader) }

			operator fun invoke(reader: ResponseReader): WnplDisplayImg {
				return WnplDisplayImg(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					src = reader.readString(RESPONSE_FIELDS[1])!!
				)
			}

			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("src", "src", null, false, null)
			)
		}
	}

	/**
	 * Every field except __typename is nullable, the list included, so a sparse watchNowPayLater
	 * object still parses.
	 */
	data class WatchNowPayLater(
		val __typename: String = "WatchNowPayLater",
		val showWatchNowPayLater: Boolean?,
		val wnplThresholdAmount: Int?,
		val wnplDisplayImg: List<WnplDisplayImg>?,
		val wnplTitleText: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this.__typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], this.showWatchNowPayLater)
				writer.writeInt(RESPONSE_FIELDS[2], this.wnplThresholdAmount)
				writer.writeList(RESPONSE_FIELDS[3], this.wnplDisplayImg, { items, listItemWriter ->
					items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
				})
				writer.writeString(RESPONSE_FIELDS[4], this.wnplTitleText)
			}
		}

		companion object {
			fun Mapper(): ResponseFieldMapper<WatchNowPayLater> = ResponseFieldMapper { reader -> invoke(reader) }

			operator fun invoke(reader: ResponseReader): WatchNowPayLater {
				// Unlike UnclaimedSubscription, wnplDisplayImg uses ?.map, so a missing list
				// becomes null; a null element inside a present list still throws through it!!.
				return WatchNowPayLater(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					showWatchNowPayLater = reader.readBoolean(RESPONSE_FIELDS[1]),
					wnplThresholdAmount = reader.readInt(RESPONSE_FIELDS[2]),
					wnplDisplayImg = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
						listItemReader.readObject { reader -> WnplDisplayImg.invoke(reader) }
					}?.map { it!! },
					wnplTitleText = reader.readString(RESPONSE_FIELDS[4])
				)
			}

			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("showWatchNowPayLater", "showWatchNowPayLater", null, true, null),
				ResponseField.forInt("wnplThresholdAmount", "wnplThresholdAmount", null, true, null),
				ResponseField.forList("wnplDisplayImg", "wnplDisplayImg", null, true, null),
				ResponseField.forString("wnplTitleText", "wnplTitleText", null, true, null)
			)
		}
	}

	/**
	 * Object read under the alias; apart from __typename, isUserEntitled is the only required
	 * field, and both nested objects may be null.
	 */
	data class AlneRenVideoPlayerLive(
		val __typename: String = "VideoPlayerLink",
		val icon: String?,
		val text: String?,
		val url: String?,
		val urlForFullScreen: String?,
		val bannerUrl: String?,
		val isUserEntitled: Boolean,
		val fcPaymentUrl: String?,
		val fcMatchId: Int?,
		val unclaimedSubscription: UnclaimedSubscription?,
		val watchNowPayLater: WatchNowPayLater?,
		val entToken: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this.__typename)
				writer.writeString(RESPONSE_FIELDS[1], this.icon)
				writer.writeString(RESPONSE_FIELDS[2], this.text)
				writer.writeString(RESPONSE_FIELDS[3], this.url)
				writer.writeString(RESPONSE_FIELDS[4], this.urlForFullScreen)
				writer.writeString(RESPONSE_FIELDS[5], this.bannerUrl)
				writer.writeBoolean(RESPONSE_FIELDS[6], this.isUserEntitled)
				writer.writeString(RESPONSE_FIELDS[7], this.fcPaymentUrl)
				writer.writeInt(RESPONSE_FIELDS[8], this.fcMatchId)
				writer.writeObject(RESPONSE_FIELDS[9], this.unclaimedSubscription?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[10], this.watchNowPayLater?.marshaller())
				writer.writeString(RESPONSE_FIELDS[11], this.entToken)
			}
		}

		companion object {
			fun Mapper(): ResponseFieldMapper<AlneRenVideoPlayerLive> = ResponseFieldMapper { reader -> invoke(reader) }

			operator fun invoke(reader: ResponseReader): AlneRenVideoPlayerLive {
				return AlneRenVideoPlayerLive(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					icon = reader.readString(RESPONSE_FIELDS[1]),
					text = reader.readString(RESPONSE_FIELDS[2]),
					url = reader.readString(RESPONSE_FIELDS[3]),
					urlForFullScreen = reader.readString(RESPONSE_FIELDS[4]),
					bannerUrl = reader.readString(RESPONSE_FIELDS[5]),
					isUserEntitled = reader.readBoolean(RESPONSE_FIELDS[6])!!,
					fcPaymentUrl = reader.readString(RESPONSE_FIELDS[7]),
					fcMatchId = reader.readInt(RESPONSE_FIELDS[8]),
					unclaimedSubscription = reader.readObject(RESPONSE_FIELDS[9]) { reader -> UnclaimedSubscription.invoke(reader) },
					watchNowPayLater = reader.readObject(RESPONSE_FIELDS[10]) { reader -> WatchNowPayLater.invoke(reader) },
					entToken = reader.readString(RESPONSE_FIELDS[11])
				)
			}

			// urlForFullScreen and bannerUrl are only requested when "isVideoEnabled" is true
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("icon", "icon", null, true, null),
				ResponseField.forString("text", "text", null, true, null),
				ResponseField.forString("url", "url", null, true, null),
				ResponseField.forString("urlForFullScreen", "urlForFullScreen", null, true, listOf(ResponseField.Condition.booleanCondition("isVideoEnabled", false))),
				ResponseField.forString("bannerUrl", "bannerUrl", null, true, listOf(ResponseField.Condition.booleanCondition("isVideoEnabled", false))),
				ResponseField.forBoolean("isUserEntitled", "isUserEntitled", null, false, null),
				ResponseField.forString("fcPaymentUrl", "fcPaymentUrl", null, true, null),
				ResponseField.forInt("fcMatchId", "fcMatchId", null, true, null),
				ResponseField.forObject("unclaimedSubscription", "unclaimedSubscription", null, true, null),
				ResponseField.forObject("watchNowPayLater", "watchNowPayLater", null, true, null),
				ResponseField.forString("entToken", "entToken", null, true, null)
			)
		}
	}

	/**
	 * Holds the match status. Status is required and is read as a raw string, then converted with
	 * MatchStatus.Companion.safeValueOf.
	 */
	data class Match(
		val __typename: String = "Match",
		val status: MatchStatus
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], this.__typename)
				// Writes the enum back as its rawValue, the reverse of the conversion in invoke.
				writer.writeString(RESPONSE_FIELDS[1], this.status.rawValue)
			}
		}

		companion object {
			fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { reader -> invoke(reader) }

			operator fun invoke(reader: ResponseReader): Match {
				return Match(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					status = MatchStatus.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
				)
			}

			/**
			 * forEnum describes the field to the library, but invoke still reads the value with
			 * readString before converting it.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forEnum("status", "status", null, false, null)
			)
		}
	}

	/**
	 * Root type that parse returns through wrapData; each property is filled by its child type's
	 * invoke.
	 */
	data class Data(
		val alneRenVideoPlayerLive: AlneRenVideoPlayerLive?,
		val match: Match?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], this.alneRenVideoPlayerLive?.marshaller())
				writer.writeObject(RESPONSE_FIELDS[1], this.match?.marshaller())
			}
		}

		companion object {
			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }

			/**
			 * Reads the aliased link first and then match; readObject calls the child invoke only
			 * for a present object.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					alneRenVideoPlayerLive = reader.readObject(RESPONSE_FIELDS[0]) { reader -> AlneRenVideoPlayerLive.invoke(reader) },
					match = reader.readObject(RESPONSE_FIELDS[1]) { reader -> Match.invoke(reader) }
				)
			}

			/**
			 * The first field is read under the alias "alneRenVideoPlayerLive" but requested from
			 * the server field "fcVideoPlayerLink", matching the alias in QUERY_DOCUMENT. Both
			 * entries take their arguments from variables, so the names "matchId" and "site" here
			 * must match the keys written by the variables' valueMap and marshaller. Both objects
			 * are nullable, so a missing root object yields a null property rather than a failure.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("alneRenVideoPlayerLive", "fcVideoPlayerLink", mapOf(Pair("matchId", mapOf(Pair("kind", "Variable"), Pair("variableName", "matchId")))), true, null),
				ResponseField.forObject("match", "match", mapOf(Pair("site", mapOf(Pair("kind", "Variable"), Pair("variableName", "site"))), Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "matchId")))), true, null)
			)
		}
	}

	companion object {
		const val OPERATION_ID: String = "f16c469ba8bf1fb898c6f9a364055802bb711cfe72d1b990ad48df886d477fd0"

		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query watchAlneRenLiveQuery(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}isVideoEnabled : Boolean = false) {\n" +
				"  alneRenVideoPlayerLive: fcVideoPlayerLink(matchId: ${'$'}matchId) {\n" +
				"    __typename\n" +
				"    icon\n" +
				"    text\n" +
				"    url\n" +
				"    urlForFullScreen @include(if: ${'$'}isVideoEnabled)\n" +
				"    bannerUrl @include(if: ${'$'}isVideoEnabled)\n" +
				"    isUserEntitled\n" +
				"    fcPaymentUrl\n" +
				"    fcMatchId\n" +
				"    unclaimedSubscription {\n" +
				"      __typename\n" +
				"      id\n" +
				"      imageUrl {\n" +
				"        __typename\n" +
				"        src\n" +
				"      }\n" +
				"      reason\n" +
				"      titleText\n" +
				"      ctaText\n" +
				"      closeCtaText\n" +
				"    }\n" +
				"    watchNowPayLater {\n" +
				"      __typename\n" +
				"      showWatchNowPayLater\n" +
				"      wnplThresholdAmount\n" +
				"      wnplDisplayImg {\n" +
				"        __typename\n" +
				"        src\n" +
				"      }\n" +
				"      wnplTitleText\n" +
				"    }\n" +
				"    entToken\n" +
				"  }\n" +
				"  match(site: ${'$'}site, id: ${'$'}matchId) {\n" +
				"    __typename\n" +
				"    status\n" +
				"  }\n" +
				"}")

		/**
		 * Operation name, spelled as it appears after "query" in QUERY_DOCUMENT; name() returns
		 * this object.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "watchAlneRenLiveQuery"
			}
		}

	}
}
