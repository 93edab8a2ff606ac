package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    data class Squad(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag>,
        val flagWithName: List<FlagWithName>,
        val fullName: String?
    ) {
        fun marshaller(): Marshaller = Marshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // Nullable fields are passed through as-is; squadColorPalette and fullName are the
            // only entries marked optional in RESPONSE_FIELDS.
            it.writeString(RESPONSE_FIELDS[1], squadColorPalette)
            it.writeInt(RESPONSE_FIELDS[2], id)
            it.writeString(RESPONSE_FIELDS[3], name)
            it.writeString(RESPONSE_FIELDS[4], shortName)
            // The lambda's value is nullable in the writer API, so the null-safe forEach writes
            // nothing for a null list even though flag itself is non-null here.
            it.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            it.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
            }
            it.writeString(RESPONSE_FIELDS[7], fullName)
        }

        companion object {
            /**
             * Order is a contract: marshaller() and invoke() address fields by index, so inserting
             * or reordering an entry here shifts every index in both and silently pairs values
             * with the wrong field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("shortName", "shortName", null, false, null),
                ResponseField.forList("flag", "flag", null, false, null),
                ResponseField.forList("flagWithName", "flagWithName", null, false, null),
                ResponseField.forString("fullName", "fullName", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Squad {
                // Fields declared non-optional above are asserted with !!, so a missing value
                // throws during parsing rather than producing a partial Squad.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
                val id = reader.readInt(RESPONSE_FIELDS[2])!!
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val shortName = reader.readString(RESPONSE_FIELDS[4])!!
                // Both the list and each element are forced non-null; a null list or a null item
                // in the response throws instead of yielding an empty or shortened list.
                val flag = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject<Flag> { Flag(it) }
                }!!.map { it!! }
                val flagWithName = reader.readList(RESPONSE_FIELDS[6]) { listItemReader ->
                    listItemReader.readObject<FlagWithName> {
                        FlagWithName(
                            it
                        )
                    }
                }!!.map { it!! }
                val fullName = reader.readString(RESPONSE_FIELDS[7])
                return Squad(
                    __typename = __typename,
                    squadColorPalette = squadColorPalette,
                    id = id.toInt(),
                    name = name,
                    shortName = shortName,
                    flag = flag,
                    flagWithName = flagWithName,
                    fullName = fullName
                )
            }

            /**
             * Wraps invoke so callers needing a ResponseFieldMapper can parse a Squad from a
             * reader.
             */
            fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }
}
