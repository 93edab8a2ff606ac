/*
 * Maps one GraphQL fragment over a paginated list of recent matches to Kotlin data classes and
 * back. Each class keeps a private RESPONSE_FIELDS array. Its companion invoke reads a
 * ResponseReader field by field into a new instance, and its marshaller writes the same fields to
 * a writer using the same array indices. Parsing runs top down: the outer invoke reads each edge,
 * and each edge reads its tour, its squads (each squad reading its flags) and its best user team.
 * Writing mirrors this, with each parent calling its children's marshallers, and
 * FRAGMENT_DEFINITION holds the query text that these arrays describe.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root of the fragment result, where edges may be null as a whole but every element of a present
 * list must be non-null. The __typename defaults here and in the nested classes apply only when
 * instances are built directly, because invoke always passes the value it reads.
 */
data class GRecentPerformance(
    val __typename: String = "PaginatedRecentMatches",
    val edges: List<Edge>?
) {
    /**
     * Returns a callback instead of writing at once, so nothing is written until the marshaller is
     * run with a writer. Indices 0 and 1 refer to this class's own RESPONSE_FIELDS, not to the
     * nested arrays.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each edge delegates to its own marshaller, so the nested objects are written
            // recursively. The safe call means a null edges list produces no item writes.
            writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value.marshaller())
                }
            }
        }
    }

    /**
     * One recent match, where the nullability of each property matches the optional flag of its
     * ResponseField. Only tour and dreamTeamPoints are declared optional, so only they may be
     * null.
     */
    data class Edge(
        val __typename: String = "RecentMatch",
        val id: Int,
        val tour: Tour?,
        val name: String,
        val startTime: Date,
        val userTeamsCount: Int,
        val dreamTeamPoints: Double?,
        val roundResult: String,
        val slug: String,
        val displayName: String,
        val squads: List<Squad>,
        val bestUserTeam: BestUserTeam
    ) {
        /**
         * The index used for each property here must equal the index invoke reads it from;
         * otherwise marshalled output and parsed objects would disagree.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // When tour is null, null is passed to writeObject because there is no child
                // marshaller to call.
                writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], name)
                // The cast is needed because custom scalars go through the CustomTypeField
                // overload. Turning the Date into its wire form is left to the adapter the writer
                // has for CustomType.DATE.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
                writer.writeInt(RESPONSE_FIELDS[5], userTeamsCount)
                writer.writeDouble(RESPONSE_FIELDS[6], dreamTeamPoints)
                writer.writeString(RESPONSE_FIELDS[7], roundResult)
                writer.writeString(RESPONSE_FIELDS[8], slug)
                writer.writeString(RESPONSE_FIELDS[9], displayName)
                // Because squads is non-null, the safe call here never skips. Each squad writes
                // its own flags through its marshaller.
                writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
                // Since bestUserTeam is required, its marshaller is called without a null check.
                writer.writeObject(RESPONSE_FIELDS[11], bestUserTeam.marshaller())
            }
        }

        companion object {
            /**
             * Position in this array is the key that marshaller and invoke share. The fourth
             * argument marks a field optional, and the entries set to false are exactly the ones
             * whose reads end in !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forObject("tour", "tour", null, true, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
                ResponseField.forInt("userTeamsCount", "userTeamsCount", null, false, null),
                ResponseField.forDouble("dreamTeamPoints", "dreamTeamPoints", null, true, null),
                ResponseField.forString("roundResult", "roundResult", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forList("squads", "squads", null, false, null),
                ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
            )

            /**
             * This companion invoke lets callers write Edge(reader) as if it were a constructor.
             * Each required read is forced with !!, so a null value throws a NullPointerException
             * that propagates out through the enclosing readers. For example, squads [A, null]
             * builds A and then throws at the null item, while a null squads list throws before
             * map runs.
             */
            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    tour = reader.readObject<Tour>(RESPONSE_FIELDS[2]) { reader ->
                        Tour(reader)
                    },
                    name = reader.readString(RESPONSE_FIELDS[3])!!,
                    startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                    userTeamsCount = reader.readInt(RESPONSE_FIELDS[5])!!,
                    dreamTeamPoints = reader.readDouble(RESPONSE_FIELDS[6]),
                    roundResult = reader.readString(RESPONSE_FIELDS[7])!!,
                    slug = reader.readString(RESPONSE_FIELDS[8])!!,
                    displayName = reader.readString(RESPONSE_FIELDS[9])!!,
                    squads = reader.readList<Squad>(RESPONSE_FIELDS[10]) { reader ->
                        reader.readObject<Squad> { reader ->
                            Squad(reader)
                        }
                    }!!.map { it!! },
                    bestUserTeam = reader.readObject<BestUserTeam>(RESPONSE_FIELDS[11]) { reader ->
                        BestUserTeam(reader)
                    }!!
                )
            }

            /**
             * Wraps invoke in the library's mapper interface for code that expects a
             * ResponseFieldMapper, creating a new mapper on every call.
             */
            fun Mapper(): ResponseFieldMapper<Edge> {
                return ResponseFieldMapper { responseReader ->
                    Edge(responseReader)
                }
            }
        }
    }

    /**
     * Points of the best user team, where all three fields are required.
     */
    data class BestUserTeam(
        val __typename: String = "UserTeamPoints",
        val id: Int,
        val totalPoints: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
            )

            /**
             * Follows the same pattern as Edge: a null id or totalPoints throws instead of
             * defaulting to zero.
             */
            operator fun invoke(reader: ResponseReader): BestUserTeam {
                return BestUserTeam(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<BestUserTeam> {
                return ResponseFieldMapper { responseReader ->
                    BestUserTeam(responseReader)
                }
            }
        }
    }

    /**
     * A team taking part in the match, holding a list of Flag objects and a short name.
     */
    data class Squad(
        val __typename: String = "BasicSquad",
        val flag: List<Flag>,
        val shortName: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each Flag is written through its own marshaller, in list order.
                writer.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
                writer.writeString(RESPONSE_FIELDS[2], shortName)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null)
            )

            /**
             * The flag list must be present and free of null entries; an empty list is accepted
             * and yields a Squad with no flags.
             */
            operator fun invoke(reader: ResponseReader): Squad {
                return Squad(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    flag = reader.readList<Flag>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<Flag> { reader ->
                            Flag(reader)
                        }
                    }!!.map { it!! },
                    shortName = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Squad> {
                return ResponseFieldMapper { responseReader ->
                    Squad(responseReader)
                }
            }
        }
    }

    /**
     * Only the tour id is selected. Edge holds the tour as nullable, so a missing tour gives
     * Edge.tour = null, but a present tour must carry a non-null id.
     */
    data class Tour(
        val __typename: String = "BasicTour",
        val id: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
            }
        }

        companion object {
            /**
             * This array has two entries, so marshaller and invoke use only indices 0 and 1.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Tour {
                return Tour(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Tour> {
                return ResponseFieldMapper { responseReader ->
                    Tour(responseReader)
                }
            }
        }
    }

    /**
     * A reference to an artwork, whose src is read as a plain required string rather than a custom
     * type.
     */
    data class Flag(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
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
             * Both strings are forced non-null, and the __typename that is read replaces the
             * constructor default.
             */
            operator fun invoke(reader: ResponseReader): Flag {
                return Flag(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Flag> {
                return ResponseFieldMapper { responseReader ->
                    Flag(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * Index 1 holds the only optional list in the fragment, marked true so that the list as a
         * whole may be absent.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename", "__typename", null, false,
                null
            ),
            ResponseField.forList(
                "edges", "edges", null, true, null
            )
        )

        /**
         * Entry point for parsing the whole fragment. Unlike the nested lists, edges uses ?.map,
         * so a null list stays null while a null element still throws at it!!. For example, a list
         * of two matches yields two Edge objects, each built by Edge(reader) on its list item.
         */
        operator fun invoke(reader: ResponseReader): GRecentPerformance {
            return GRecentPerformance(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Edge> { reader ->
                        Edge(reader)
                    }
                }?.map { it!! }
            )
        }

        /**
         * Used wherever the library needs a ResponseFieldMapper for the root fragment; each call
         * returns a new mapper that delegates to invoke.
         */
        fun Mapper(): ResponseFieldMapper<GRecentPerformance> {
            return ResponseFieldMapper { responseReader ->
                GRecentPerformance(responseReader)
            }
        }

        /**
         * GraphQL text for the fragment, where each selected field matches an entry in one of the
         * RESPONSE_FIELDS arrays and each nested selection set matches a nested class. Adding a
         * field therefore means changing this string, the matching array, invoke and marshaller
         * together.
         */
        val FRAGMENT_DEFINITION: String =
      "fragment GRecentPerformance on PaginatedRecentMatches {\n" +
          "  __typename\n" +
          "  edges {\n" +
          "    __typename\n" +
          "    id\n" +
          "    tour {\n" +
          "      __typename\n" +
          "      id\n" +
          "    }\n" +
          "    name\n" +
          "    startTime\n" +
          "    userTeamsCount\n" +
          "    dreamTeamPoints\n" +
          "    roundResult\n" +
          "    slug\n" +
          "    displayName\n" +
          "    squads {\n" +
          "      __typename\n" +
          "      flag {\n" +
          "        __typename\n" +
          "        src\n" +
          "      }\n" +
          "      shortName\n" +
          "    }\n" +
          "    bestUserTeam {\n" +
          "      __typename\n" +
          "      id\n" +
          "      totalPoints\n" +
          "    }\n" +
          "  }\n" +
          "}"
    }
}
