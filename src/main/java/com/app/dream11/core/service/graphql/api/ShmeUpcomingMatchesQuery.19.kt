package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The query has no variables. Its Data type serves as both the raw and the wrapped result type.
 */
class ShmeUpcomingMatchesQuery :
        Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    companion object {
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

        fun getOPERATION_NAME(): OperationName = OPERATION_NAME
    }

    /**
     * __typename defaults to the GraphQL type name. When parsing, the value read from the response
     * replaces that default, so it may differ from it.
     */
    data class NotificationSubscriptionOption2(
        val __typename: String = "NotificationSubscriptionOptions",
        val id: Int,
        val type: String,
        val name: String,
        val isSelected: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The writer is handed fields in the same index order as RESPONSE_FIELDS.
                // Reordering that array without updating these indices would write values under
                // the wrong field names.
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], type)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
            }
        }

        companion object {
            /**
             * Indices 0 to 4 are shared by marshaller() and invoke(), so the position of each
             * entry is part of the contract. Every field is marked non-nullable (the fourth
             * argument is false).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("type", "type", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 {
                // Each required field is read with !!, so a null or absent value in the response
                // throws here and fails the whole parse rather than yielding a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readInt is followed by toInt(), so the value stored in id is always a Kotlin
                // Int.
                val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
                val type = reader.readString(RESPONSE_FIELDS[2])!!
                val name = reader.readString(RESPONSE_FIELDS[3])!!
                val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
                return ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2(
                    __typename = __typename,
                    id = id,
                    type = type,
                    name = name,
                    isSelected = isSelected
                )
            }

            /**
             * This wraps invoke() so the type can be handed to APIs that expect a
             * ResponseFieldMapper. Each call builds a new mapper.
             */
            fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    data class PageInfo(
        val __typename: String = "PageInfo",
        val nextPage: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], nextPage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("nextPage", "nextPage", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // No !! is applied, so a missing nextPage becomes null instead of throwing. A null
                // value is the only case this parse lets through unchanged.
                val nextPage = reader.readInt(RESPONSE_FIELDS[1])
                return ShmeUpcomingMatchesQuery.PageInfo(
                    __typename = __typename,
                    nextPage = nextPage
                )
            }

            fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.PageInfo> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * This class has the same fields, type name and parsing as PageInfo, but it is a separate
     * type. Values of the two never compare equal, and one cannot be passed where the other is
     * expected.
     */
    data class PageInfo1(
        val __typename: String = "PageInfo",
        val nextPage: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], nextPage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("nextPage", "nextPage", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val nextPage = reader.readInt(RESPONSE_FIELDS[1])
                return ShmeUpcomingMatchesQuery.PageInfo1(
                    __typename = __typename,
                    nextPage = nextPage
                )
            }

            fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.PageInfo1> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    data class Player(
        val __typename: String = "PlayerMarquee",
        val name: String,
        val nameInitial: String,
        val image: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], nameInitial)
                writer.writeString(RESPONSE_FIELDS[3], image)
            }
        }

        companion object {
            /**
             * Only image is nullable. name and nameInitial are required, so a response missing
             * either one fails in invoke().
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forString("nameInitial", "nameInitial", null, false, null),
                    ResponseField.forString("image", "image", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Player {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                val nameInitial = reader.readString(RESPONSE_FIELDS[2])!!
                // image may be null, and the same null is written back unchanged by marshaller().
                val image = reader.readString(RESPONSE_FIELDS[3])
                return ShmeUpcomingMatchesQuery.Player(
                    __typename = __typename,
                    name = name,
                    nameInitial = nameInitial,
                    image = image
                )
            }

            fun Mapper(): ResponseFieldMapper<ShmeUpcomingMatchesQuery.Player> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

}
