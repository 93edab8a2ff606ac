/*
 * Defines one GraphQL query for the Apollo client that fetches a single contest for the chat card,
 * using four variables, and parses the reply into nested immutable data classes. When a request is
 * built, the variables object supplies the values that are bound to the $-variables in
 * QUERY_DOCUMENT, and the body is composed around the query text, name and id. When a reply is
 * parsed, SimpleOperationResponseParser calls responseFieldMapper, which leads to Data.invoke,
 * then Contest.invoke, then the invoke of each nested type. Each type's RESPONSE_FIELDS array is
 * read and written by position, so an index used in invoke and marshaller must match the order of
 * entries in that array. Fields declared non-null are unwrapped with !!, so a missing required
 * value throws a NullPointerException during parsing instead of yielding partial data.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Because this is a data class over the four variables, two queries built with the same site,
 * matchId, tourId and contestId are equal and have the same hash code.
 */
data class DynamicContestChatCardQuery(val site:kotlin.String,val matchId:kotlin.Int,val tourId:kotlin.Int,val contestId:kotlin.String) : Query<DynamicContestChatCardQuery.Data, DynamicContestChatCardQuery.Data, Operation.Variables> {
	@Transient private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			// The map's values are non-null Any because all four properties are non-null. Its keys
			// must match the $-variable names in QUERY_DOCUMENT and the variableName entries in
			// Data.RESPONSE_FIELDS.
			val result = mutableMapOf<String, Any>()
			result["site"] = site
			result["matchId"] = matchId
			result["tourId"] = tourId
			result["contestId"] = contestId
			return result
		}

		// Writes the same four values as valueMap. Only contestId goes through CustomType.ID, so
		// it is serialized by whichever adapter the ScalarTypeAdapters in use registers for ID.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
			writer.writeString("site", site)
			writer.writeInt("matchId", matchId)
			writer.writeInt("tourId", tourId)
			writer.writeCustom("contestId", CustomType.ID, contestId)
		}
	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * The response parser calls this with the reader for the root object, so it is the entry point
	 * into the chain of nested invoke calls.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
		Data.invoke(it)
	}

	/**
	 * The given scalarTypeAdapters decide how the custom scalars ID and DATE are turned into a
	 * String and a java.util.Date.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Wraps the bytes in an okio Buffer so that byte input shares the BufferedSource parsing path.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Passes autoPersistQueries = false and withQueryDocument = true, the same parameter order
	 * used by the three-argument overload, so the default body carries the full query text.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	override fun operationId(): String = OPERATION_ID

	/**
	 * Query's data type and wrapped type are both Data here, so no conversion is needed.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Root of the response, with a single required contest object.
	 */
	data class Data(val contest:Contest) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
				}
			}
		}

		companion object {
			/**
			 * The argument map binds each contest argument to a query variable; the argument "id"
			 * is bound to the variable "contestId", not to a variable named id.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forObject("contest", "contest", mapOf("site" to mapOf("kind" to "Variable", "variableName" to "site"), "matchId" to mapOf("kind" to "Variable", "variableName" to "matchId"), "tourId" to mapOf("kind" to "Variable", "variableName" to "tourId"), "id" to mapOf("kind" to "Variable", "variableName" to "contestId")), false, null)
					)

			/**
			 * contest is declared non-null, so a null or absent contest in the reply throws at the
			 * !! rather than producing a Data.
			 */
			fun invoke(reader: ResponseReader): Data {
				return Data(reader.readObject<Contest>(RESPONSE_FIELDS[0]) { contestReader ->
					Contest.invoke(contestReader)
				}!!)
			}

			/**
			 * Gives callers a mapper for Data without needing a query instance; it does the same
			 * work as responseFieldMapper.
			 */
			fun Mapper() = ResponseFieldMapper {
				Data.invoke(it)
			}
		}
	}

	/**
	 * The constructor's parameter order matches the order of RESPONSE_FIELDS, which invoke depends
	 * on when it passes values by position.
	 */
	data class Contest(val __typename:String = "Contest",val myTeams:List<MyTeam>?,val id:kotlin.String?,val contestCategory:ContestCategory,val entryFee:EntryFee,val tour:Tour,val isMultipleEntry:kotlin.Boolean,val currentSize:kotlin.Int,val maxAllowedTeams:kotlin.Int?,val joinedTeamsCount:kotlin.Int?,val hasJoined:kotlin.Boolean,val contestSize:kotlin.Int,val prizeDisplayText:kotlin.String?,val effectiveEntryFee:EffectiveEntryFee?,val match:Match) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					// Each write uses the same index as the matching read in invoke. For example,
					// index 7 is currentSize for both.
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					// A null myTeams writes a null list; otherwise each team writes itself through
					// its own marshaller.
					writer.writeList(RESPONSE_FIELDS[1], myTeams) { value, listItemWriter -> value?.forEach{listItemWriter.writeObject(it.marshaller()) }}
					writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
					// Enum values are written back as their rawValue strings, the same form invoke
					// reads them in.
					writer.writeString(RESPONSE_FIELDS[3], contestCategory.rawValue)
					writer.writeObject(RESPONSE_FIELDS[4], entryFee.marshaller())
					writer.writeObject(RESPONSE_FIELDS[5], tour.marshaller())
					writer.writeBoolean(RESPONSE_FIELDS[6], isMultipleEntry)
					writer.writeInt(RESPONSE_FIELDS[7], currentSize)
					writer.writeInt(RESPONSE_FIELDS[8], maxAllowedTeams)
					writer.writeInt(RESPONSE_FIELDS[9], joinedTeamsCount)
					writer.writeBoolean(RESPONSE_FIELDS[10], hasJoined)
					writer.writeInt(RESPONSE_FIELDS[11], contestSize)
					writer.writeString(RESPONSE_FIELDS[12], prizeDisplayText)
					// effectiveEntryFee is the only nullable object here, so ?. passes null to the
					// writer instead of a marshaller.
					writer.writeObject(RESPONSE_FIELDS[13], effectiveEntryFee?.marshaller())
					writer.writeObject(RESPONSE_FIELDS[14], match.marshaller())
				}
			}
		}

		companion object {
			/**
			 * The fifth argument is the optional flag. It is true only for myTeams, id,
			 * maxAllowedTeams, joinedTeamsCount, prizeDisplayText and effectiveEntryFee, which are
			 * exactly the nullable Kotlin properties.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forList("myTeams", "myTeams", null, true, null),
					ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
					ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
					ResponseField.forObject("entryFee", "entryFee", null, false, null),
					ResponseField.forObject("tour", "tour", null, false, null),
					ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
					ResponseField.forInt("currentSize", "currentSize", null, false, null),
					ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
					ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
					ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
					ResponseField.forInt("contestSize", "contestSize", null, false, null),
					ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
					ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
					ResponseField.forObject("match", "match", null, false, null)
							)

			fun invoke(reader: ResponseReader): Contest {
				// The myTeams list may be null as a whole, but map { it!! } throws if any element
				// is null. contestCategory is read as a string and converted through
				// ContestCategory.safeValueOf.
				return Contest(reader.readString(RESPONSE_FIELDS[0])!!,reader.readList<MyTeam>(RESPONSE_FIELDS[1]){ listItemReader -> listItemReader.readObject<MyTeam> { teamReader ->
                    MyTeam.invoke(
                        teamReader
                    )
                } }?.map { it!! },reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),reader.readString(RESPONSE_FIELDS[3])!!.let { ContestCategory.Companion.safeValueOf(it) },reader.readObject<EntryFee>(RESPONSE_FIELDS[4]) {
                        EntryFee.invoke(
                            it
                        )
				}!!,reader.readObject<Tour>(RESPONSE_FIELDS[5]) {
                        Tour.invoke(
                            it
                        )
				}!!,reader.readBoolean(RESPONSE_FIELDS[6])!!,reader.readInt(RESPONSE_FIELDS[7])!!,reader.readInt(RESPONSE_FIELDS[8]),reader.readInt(RESPONSE_FIELDS[9]),reader.readBoolean(RESPONSE_FIELDS[10])!!,reader.readInt(RESPONSE_FIELDS[11])!!,reader.readString(RESPONSE_FIELDS[12]),reader.readObject<EffectiveEntryFee>(RESPONSE_FIELDS[13]) {
                        // Unlike the other objects, effectiveEntryFee has no !!, so an absent
                        // value yields null.
                        EffectiveEntryFee.invoke(
                            it
                        )
				},reader.readObject<Match>(RESPONSE_FIELDS[14]) {
                        Match.invoke(
                            it
                        )
				}!!)
			}

			fun Mapper() = ResponseFieldMapper {
				Contest.invoke(it)
			}
		}
	}

	/**
	 * A team has no fields of its own beyond __typename; its data sits in the ContestTeams
	 * fragment, which is read from the same JSON object.
	 */
	data class MyTeam(val __typename:String = "UserTeam",val fragments: Fragments) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					// The fragment writes into the same writer instead of a nested object, so its
					// fields end up beside __typename in one object.
					fragments.marshaller().marshal(writer)
				}
			}
		}

		/**
		 * Holds the ContestTeams fragment selection made on each UserTeam.
		 */
		data class Fragments(val contestTeams: ContestTeams) {
			fun marshaller(): ResponseFieldMarshaller {
				return object : ResponseFieldMarshaller {
					override fun marshal(writer: ResponseWriter) {
						writer.writeFragment(contestTeams.marshaller())
					}
				}
			}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forFragment("__typename", "__typename", null)
						)

				/**
				 * A null fragment result throws at the !!, so every team must carry the
				 * ContestTeams fields.
				 */
				fun invoke(reader: ResponseReader): Fragments {
					return Fragments(reader.readFragment<ContestTeams>(RESPONSE_FIELDS[0]) {
						ContestTeams.invoke(it)
                    }!!)
				}

				fun Mapper() = ResponseFieldMapper {
					Fragments.invoke(it)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("__typename", "__typename", null, false, null)
					)

			fun invoke(reader: ResponseReader): MyTeam {
				// The fragment is read from the same object as the team itself
				return MyTeam(reader.readString(RESPONSE_FIELDS[0])!!,Fragments.invoke(reader))
			}

			fun Mapper() = ResponseFieldMapper {
				MyTeam.invoke(it)
			}
		}
	}

	/**
	 * Both fields are required; a missing amount throws during invoke.
	 */
	data class EntryFee(val __typename:String = "Currency",val amount:kotlin.Double) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeDouble(RESPONSE_FIELDS[1], amount)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forDouble("amount", "amount", null, false, null)
					)

			fun invoke(reader: ResponseReader): EntryFee {
				return EntryFee(reader.readString(RESPONSE_FIELDS[0])!!,reader.readDouble(RESPONSE_FIELDS[1])!!)
			}

			fun Mapper() = ResponseFieldMapper {
				EntryFee.invoke(it)
			}
		}
	}

	data class Tour(val __typename:String = "Tour",val name:kotlin.String) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], name)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("name", "name", null, false, null)
					)

			fun invoke(reader: ResponseReader): Tour {
				return Tour(reader.readString(RESPONSE_FIELDS[0])!!,reader.readString(RESPONSE_FIELDS[1])!!)
			}

			fun Mapper() = ResponseFieldMapper {
				Tour.invoke(it)
			}
		}
	}

	/**
	 * Same shape as EntryFee but a distinct class, so an EntryFee and an EffectiveEntryFee with
	 * equal values do not compare equal.
	 */
	data class EffectiveEntryFee(val __typename:String = "Currency",val amount:kotlin.Double) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeDouble(RESPONSE_FIELDS[1], amount)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forDouble("amount", "amount", null, false, null)
					)

			fun invoke(reader: ResponseReader): EffectiveEntryFee {
				return EffectiveEntryFee(reader.readString(RESPONSE_FIELDS[0])!!,reader.readDouble(RESPONSE_FIELDS[1])!!)
			}

			fun Mapper() = ResponseFieldMapper {
				EffectiveEntryFee.invoke(it)
			}
		}
	}

	/**
	 * startTime is a java.util.Date produced from the DATE custom scalar by the adapter passed to
	 * parse.
	 */
	data class Match(val __typename:String = "Match",val id:kotlin.Int,val startTime:java.util.Date,val status:MatchStatus) {
		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeInt(RESPONSE_FIELDS[1], id)
					// Written through the DATE custom type, so the same adapter that parsed
					// startTime also formats it.
					writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
					writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forInt("id", "id", null, false, null),
					ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
					ResponseField.forEnum("status", "status", null, false, null)
					)

			fun invoke(reader: ResponseReader): Match {
				// All four fields are required. status is read as a string and converted through
				// MatchStatus.safeValueOf, mirroring the rawValue written by the marshaller.
				return Match(reader.readString(RESPONSE_FIELDS[0])!!,reader.readInt(RESPONSE_FIELDS[1])!!,reader.readCustomType<java.util.Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,reader.readString(RESPONSE_FIELDS[3])!!.let { MatchStatus.Companion.safeValueOf(it) })
			}

			fun Mapper() = ResponseFieldMapper {
				Match.invoke(it)
			}
		}
	}

	companion object {
		/**
		 * Fixed identifier returned by operationId(), which request composition can use instead of
		 * the query text.
		 */
		const val OPERATION_ID: String = "f0b3ff10086dfe224edd6891460f4f2325c802b47831afdd9b4dda867a772124"

		/**
		 * Minified once when the companion is initialized. The text contains the query followed by
		 * the ContestTeams fragment definition, which MyTeam.Fragments reads.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DynamicContestChatCard(\$site: String!, \$matchId: Int!, \$tourId: Int!, \$contestId: ID!) {\n  contest(site: \$site, matchId: \$matchId, tourId: \$tourId, id: \$contestId) {\n    __typename\n    myTeams {\n      __typename\n      ...ContestTeams\n    }\n    id\n    contestCategory\n    entryFee {\n      __typename\n      amount\n    }\n    tour {\n      __typename\n      name\n    }\n    isMultipleEntry\n    currentSize\n    maxAllowedTeams\n    joinedTeamsCount\n    hasJoined\n    contestSize\n    prizeDisplayText\n    effectiveEntryFee {\n      __typename\n      amount\n    }\n    match {\n      __typename\n      id\n      startTime\n      status\n    }\n  }\n}\nfragment ContestTeams on UserTeam {\n  __typename\n  id\n  name\n  user {\n    __typename\n    id\n  }\n  rank\n  winningAmount {\n    __typename\n    amount\n  }\n}")

		/**
		 * Returns the same name that the operation is given in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "DynamicContestChatCard"
		}
	}
}
