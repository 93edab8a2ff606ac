/*
 * Holds one deposit sub-section from a GraphQL response and converts it in both directions: the
 * companion's invoke reads five fields through a ResponseReader, and marshaller writes them back
 * out. Both directions index the shared RESPONSE_FIELDS array by position, so its order must match
 * the constructor parameters. Mapper wraps invoke so the Apollo runtime can build instances.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ListingItemType
import com.app.dream11.core.service.graphql.api.type.SubSectionType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class DepositSubSection(
  val __typename: String = "DepositSubSection",
  val itemType: ListingItemType,
  val displayName: String,
  val iconURL: String?,
  val type: SubSectionType
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], __typename)
    // Enum fields are written as their rawValue strings, the same form invoke reads back and
    // converts with safeValueOf.
    it.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
    it.writeString(RESPONSE_FIELDS[2], displayName)
    it.writeString(RESPONSE_FIELDS[3], iconURL)
    it.writeString(RESPONSE_FIELDS[4], type.rawValue)
  }

  companion object {
    /**
     * Only iconURL is marked nullable (fourth argument true), matching invoke, which applies !! to
     * every other field, so a missing value there throws.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("itemType", "itemType", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("iconURL", "iconURL", null, true, null),
        ResponseField.forEnum("type", "type", null, false, null)
    )

    /**
     * Selects the same five fields, in the same order, as RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """fragment DepositSubSection on DepositSubSection {
  __typename
  itemType
  displayName
  iconURL
  type
}"""

    operator fun invoke(reader: ResponseReader): DepositSubSection = DepositSubSection(
        reader.readString(RESPONSE_FIELDS[0])!!,
        (reader.readString(RESPONSE_FIELDS[1])!!).let { ListingItemType.safeValueOf(it) },
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readString(RESPONSE_FIELDS[3]),
        (reader.readString(RESPONSE_FIELDS[4])!!).let { SubSectionType.safeValueOf(it) }
    )

    fun Mapper(): ResponseFieldMapper<DepositSubSection> = ResponseFieldMapper {
      invoke(it)
    }
  }
}
