package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
    data class Squad1(
        val __typename: String = "Squad",
        val squadColorPalette: String?,
        val id: Int,
        val name: String,
        val shortName: String,
        val flag: List<Flag1>,
        val flagWithName: List<FlagWithName1>,
        val fullName: String?
    ) {
        fun marshaller(): Marshaller {
            return Marshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // squadColorPalette and fullName are the only nullable fields, so null is written
                // for them as is.
                writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], shortName)
                // Each item writes itself through its own marshaller; the null check covers only
                // the list, not its items.
                writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
                }
                writer.writeString(RESPONSE_FIELDS[7], fullName)
            }
        }

        companion object {
            /**
             * Order matters: marshaller() and invoke() address fields by index, so entries here
             * must stay aligned with both; the boolean marks whether the field may be null.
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

            /**
             * Reads fields in the same index order the marshaller writes them. Any non-null field
             * that comes back null, including a null element inside flag or flagWithName, fails
             * with a NullPointerException instead of yielding a partial Squad1.
             */
            fun invoke(reader: ResponseReader): Squad1 {
                val readString = reader.readString(RESPONSE_FIELDS[0])!!
                val readString2 = reader.readString(RESPONSE_FIELDS[1])
                val readInt = reader.readInt(RESPONSE_FIELDS[2])!!
                val readString3 = reader.readString(RESPONSE_FIELDS[3])!!
                val readString4 = reader.readString(RESPONSE_FIELDS[4])!!
                val readList = reader.readList<Flag1>(RESPONSE_FIELDS[5]) { listItemReader ->
                    listItemReader.readObject { Flag1.invoke(it) }
                }!!
                // Copies into a list of non-null Flag1 so the constructor gets List<Flag1> rather
                // than List<Flag1?>; an empty list stays empty.
                val arrayList = ArrayList<Flag1>(readList.size)
                for (item in readList) {
                    arrayList.add(item!!)
                }
                val readList2 = reader.readList<FlagWithName1>(RESPONSE_FIELDS[6]) { listItemReader ->
                    listItemReader.readObject { FlagWithName1.invoke(it) }
                }!!
                val arrayList2 = ArrayList<FlagWithName1>(readList2.size)
                for (item2 in readList2) {
                    arrayList2.add(item2!!)
                }
                return Squad1(readString, readString2, readInt, readString3, readString4, arrayList, arrayList2, reader.readString(RESPONSE_FIELDS[7]))
            }

            /**
             * Wraps invoke so callers can pass this parser where a ResponseFieldMapper is
             * expected.
             */
            fun Mapper(): ResponseFieldMapper<Squad1> {
                return ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }
}
