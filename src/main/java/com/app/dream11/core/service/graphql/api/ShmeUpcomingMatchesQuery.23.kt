package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.onLaunch
import o.onRetainCustomNonConfigurationInstance
import o.onStateChanged

/**
 * The slug passed in is the only query argument held by this class.
 */
class ShmeUpcomingMatchesQuery(
  public val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, onRetainCustomNonConfigurationInstance.values> {
  /**
   * A __typename default is used only when constructing directly; parsing always takes the value
   * from the response.
   */
  public data class SuggestedTours(
    public val __typename: String = "SuggestedTours",
    public val tours: List<Tour2>?
  ) {
    public fun marshaller(): `ComponentActivity$2$1` {
      return `ComponentActivity$2$1` { writer ->
        writer.InstrumentAction(RESPONSE_FIELDS[0], __typename)
        // Each element is written through its own marshaller; a null list writes the field with no
        // items instead of failing.
        writer.Instrument(RESPONSE_FIELDS[1], tours) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    public companion object {
      /**
       * Order matters: marshaller and invoke index this array by position, so index 0 is always
       * __typename and 1 is tours. Reordering entries silently swaps fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tours", "tours", null, true, null)
      )

      public operator fun invoke(reader: onStateChanged): SuggestedTours {
        val __typename = reader.valueOf(RESPONSE_FIELDS[0])!!
        // Unlike Squad2, neither the list nor its elements are forced non-null here, so tours may
        // be null or hold null entries.
        val tours = reader.valueOf(RESPONSE_FIELDS[1]) { reader ->
          var _value: Tour2? = null
          _value = reader.readObject<Tour2> {
            Tour2.invoke(it)
          }
          _value
        }
        return SuggestedTours(
          __typename = __typename,
          tours = tours
        )
      }

      public fun Mapper(): onLaunch<SuggestedTours> = onLaunch { invoke(it) }
    }
  }

  public data class Squad2(
    public val __typename: String = "Squad",
    public val squadColorPalette: String?,
    public val id: Int,
    public val name: String,
    public val shortName: String,
    public val flag: List<Flag2>,
    public val flagWithName: List<FlagWithName2>,
    public val fullName: String?
  ) {
    public fun marshaller(): `ComponentActivity$2$1` {
      return `ComponentActivity$2$1` { writer ->
        writer.InstrumentAction(RESPONSE_FIELDS[0], __typename)
        writer.InstrumentAction(RESPONSE_FIELDS[1], squadColorPalette)
        writer.values(RESPONSE_FIELDS[2], id)
        writer.InstrumentAction(RESPONSE_FIELDS[3], name)
        writer.InstrumentAction(RESPONSE_FIELDS[4], shortName)
        writer.Instrument(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.Instrument(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.InstrumentAction(RESPONSE_FIELDS[7], fullName)
      }
    }

    public companion object {
      /**
       * Positions 0 to 7 must match the constructor order used by invoke and marshaller. The
       * boolean marks optionality: only squadColorPalette and fullName are declared nullable.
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
       * Every non-optional field is asserted with !!, so a response missing any of them throws
       * instead of producing a partial Squad2.
       */
      public operator fun invoke(reader: onStateChanged): Squad2 {
        val __typename = reader.valueOf(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.valueOf(RESPONSE_FIELDS[1])
        // Non-null asserted because id is declared non-optional; a missing or null id throws
        // NullPointerException rather than yielding a default.
        val id = reader.values(RESPONSE_FIELDS[2])!!
        val name = reader.valueOf(RESPONSE_FIELDS[3])!!
        val shortName = reader.valueOf(RESPONSE_FIELDS[4])!!
        // The field is non-optional, so both the list and every element are asserted non-null; a
        // response with a null flag entry fails the whole Squad2 parse instead of dropping that
        // entry.
        val flag = reader.valueOf(RESPONSE_FIELDS[5]) { reader ->
          var _value: Flag2? = null
          _value = reader.readObject<Flag2> {
            Flag2.invoke(it)
          }
          _value
        }!!.map { it!! }
        // Same rule as flag: a null list or a null element throws during parsing.
        val flagWithName = reader.valueOf(RESPONSE_FIELDS[6]) { reader ->
          var _value: FlagWithName2? = null
          _value = reader.readObject<FlagWithName2> {
            FlagWithName2.invoke(it)
          }
          _value
        }!!.map { it!! }
        val fullName = reader.valueOf(RESPONSE_FIELDS[7])
        return Squad2(
          __typename = __typename,
          squadColorPalette = squadColorPalette,
          id = id,
          name = name,
          shortName = shortName,
          flag = flag,
          flagWithName = flagWithName,
          fullName = fullName
        )
      }

      public fun Mapper(): onLaunch<Squad2> = onLaunch { invoke(it) }
    }
  }

  public data class Tour(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String
  ) {
    public fun marshaller(): `ComponentActivity$2$1` {
      return `ComponentActivity$2$1` { writer ->
        writer.InstrumentAction(RESPONSE_FIELDS[0], __typename)
        writer.values(RESPONSE_FIELDS[1], id)
        writer.InstrumentAction(RESPONSE_FIELDS[2], name)
        writer.InstrumentAction(RESPONSE_FIELDS[3], slug)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * All four fields are required; a null in any of them throws NullPointerException during
       * parsing.
       */
      public operator fun invoke(reader: onStateChanged): Tour {
        val __typename = reader.valueOf(RESPONSE_FIELDS[0])!!
        val id = reader.values(RESPONSE_FIELDS[1])!!
        val name = reader.valueOf(RESPONSE_FIELDS[2])!!
        val slug = reader.valueOf(RESPONSE_FIELDS[3])!!
        return Tour(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      public fun Mapper(): onLaunch<Tour> = onLaunch { invoke(it) }
    }
  }
}
