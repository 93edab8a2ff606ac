package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data,
        ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    companion object {
    }

    /**
     * __typename defaults to "Artwork" only when the class is built directly; invoke always passes
     * the value read from the response, so a different typename from the server is kept rather
     * than replaced.
     */
    data class FlagWithName1(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Fields are written in the same order and at the same indexes used to read them
                // in invoke, so a field added to RESPONSE_FIELDS needs a matching write here and a
                // matching read there.
                writer.writeString(RESPONSE_FIELDS[1], this.src)
            }
        }

        companion object {
            /**
             * The index of each entry is used directly by marshaller and invoke, so reordering
             * this array silently swaps which value goes to which field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString("src", "src", null, false, null)
                )

            fun invoke(reader: ResponseReader):
                    FlagWithName1 {
                // Every field here is declared non-null in RESPONSE_FIELDS, so the !! turns a
                // missing or null value into a NullPointerException and stops the parse instead of
                // building a half-filled object.
                val __typename =
                    reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName1(
                    __typename,
                    src
                )
            }

            /**
             * The mapper has no state of its own and only forwards each reader to invoke, so it
             * can be handed to anything that takes a ResponseFieldMapper without changing how
             * fields are read.
             */
            fun Mapper(): ResponseFieldMapper<FlagWithName1> {
                return object : ResponseFieldMapper<FlagWithName1> {
                    override fun map(responseReader: ResponseReader):
                            FlagWithName1 {
                        return Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * FlagWithName2 has the same shape and field table as FlagWithName1, but the two are separate
     * types, so a change to one does not carry over to the other.
     */
    data class FlagWithName2(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString("src", "src", null, false, null)
                )

            fun invoke(reader: ResponseReader):
                    FlagWithName2 {
                val __typename =
                    reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return FlagWithName2(
                    __typename,
                    src
                )
            }

            fun Mapper(): ResponseFieldMapper<FlagWithName2> {
                return object : ResponseFieldMapper<FlagWithName2> {
                    override fun map(responseReader: ResponseReader):
                            FlagWithName2 {
                        return Companion.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * __typename defaults to "ContestSection", but as with the other types the value read from the
     * response replaces this default when the object is parsed.
     */
    data class ForyouContests(
        val __typename: String = "ContestSection",
        val id: Int,
        val name: String,
        val description: String,
        val totalContestCount: Int,
        val displayContestCount: Int,
        val displayContests: List<DisplayContest>
    ) {
        fun marshaller(): Marshaller {
            return Marshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // id and the two counts are written as they are held; the shown code never checks
                // displayContestCount against totalContestCount or against the size of
                // displayContests.
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.name)
                writer.writeString(RESPONSE_FIELDS[3], this.description)
                writer.writeInt(RESPONSE_FIELDS[4], this.totalContestCount)
                writer.writeInt(RESPONSE_FIELDS[5], this.displayContestCount)
                // The null check on value only guards the writer callback; displayContests itself
                // is non-null, so an empty list is written as an empty list, not as null.
                writer.writeList(
                    RESPONSE_FIELDS[6],
                    displayContests,
                ) { value, listItemWriter ->
                    value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString(
                        "description",
                        "description",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt(
                        "totalContestCount",
                        "totalContestCount",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt(
                        "displayContestCount",
                        "displayContestCount",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forList(
                        "displayContests",
                        "displayContests",
                        null,
                        false,
                        null
                    )
                )

            fun invoke(reader: ResponseReader):
                    ForyouContests {
                val __typename =
                    reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])!!
                val name = reader.readString(RESPONSE_FIELDS[2])!!
                val description = reader.readString(RESPONSE_FIELDS[3])!!
                val totalContestCount = reader.readInt(RESPONSE_FIELDS[4])!!
                val displayContestCount = reader.readInt(RESPONSE_FIELDS[5])!!
                // Each list element is read as an object through DisplayContest.invoke; a null
                // list or a null element fails with a NullPointerException instead of being
                // dropped or left empty.
                val displayContests =
                    reader.readList(RESPONSE_FIELDS[6]) { reader ->
                        reader.readObject { reader ->
                            DisplayContest.invoke(reader)
                        }
                    }!!.map { it!! }
                return ForyouContests(
                    __typename,
                    id,
                    name,
                    description,
                    totalContestCount,
                    displayContestCount,
                    displayContests
                )
            }

            fun Mapper(): ResponseFieldMapper<ForyouContests> {
                return object : ResponseFieldMapper<ForyouContests> {
                    override fun map(responseReader: ResponseReader):
                            ForyouContests {
                        return Companion.invoke(responseReader)
                    }
                }
            }
        }
    }
}
