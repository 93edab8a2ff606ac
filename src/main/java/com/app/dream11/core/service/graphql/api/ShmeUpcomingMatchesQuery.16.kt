package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "shmeUpcomingMatches"
      }
    }

    /**
     * ${'$'} emits a literal dollar sign, so the server receives GraphQL variables such as $limit
     * instead of Kotlin string templates. Only $carousel is declared non-null (ID!); limit, after
     * and skipExpertPicks may be omitted.
     */
    val QUERY_DOCUMENT: String = ("query shmeUpcomingMatches(${'$'}limit: Int, ${'$'}after: String, ${'$'}skipExpertPicks: Boolean, ${'$'}carousel: ID!) {\n"
            + "  shmeUpcomingMatches(limit: ${'$'}limit, after: ${'$'}after, skipExpertPicks: ${'$'}skipExpertPicks, carousel: ${'$'}carousel) {\n"
            + "    __typename\n"
            + "    edges {\n"
            + "      __typename\n"
            + "      cursor\n"
            + "      node {\n"
            + "        __typename\n"
            + "        matchId\n"
            + "        imageUrl\n"
            + "        dreamEleven {\n"
            + "          __typename\n"
            + "          imageUrl\n"
            + "          text\n"
            + "        }\n"
            + "        hasSalary\n"
            + "        title\n"
            + "        status\n"
            + "        prevStatus\n"
            + "        deadline\n"
            + "        localizedDeadline\n"
            + "        deadlineUnix\n"
            + "        secondaryDeadline\n"
            + "        localizedSecondaryDeadline\n"
            + "        secondaryDeadlineUnix\n"
            + "        showCountdown\n"
            + "        unixStart\n"
            + "        unfilledWeight\n"
            + "        teamA {\n"
            + "          __typename\n"
            + "          title\n"
            + "          subTitle\n"
            + "          lineupAvailable\n"
            + "        }\n"
            + "        teamB {\n"
            + "          __typename\n"
            + "          title\n"
            + "          subTitle\n"
            + "          lineupAvailable\n"
            + "        }\n"
            + "        statusText\n"
            + "        shmeDeadlineStatus\n"
            + "        matchHighlights {\n"
            + "          __typename\n"
            + "          ...matchHighlightDetails\n"
            + "        }\n"
            + "        playedTeamsCount {\n"
            + "          __typename\n"
            + "          ...playedTeamsCountDetails\n"
            + "        }\n"
            + "        playersUnavailableCount {\n"
            + "          __typename\n"
            + "          ...playersUnavailableCountDetails\n"
            + "        }\n"
            + "        matchSport {\n"
            + "          __typename\n"
            + "          sportId\n"
            + "        }\n"
            + "        slug\n"
            + "        adParams {\n"
            + "          __typename\n"
            + "          ...matchAdParams\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "    pageInfo {\n"
            + "      __typename\n"
            + "      ...pageInfoDetails\n"
            + "    }\n"
            + "  }\n"
            + "}")
  }

  /**
   * Highlight entry with typename, display text and color, all required. It has the same shape as
   * MatchHighlight2 but is a separate type, so the two are not interchangeable.
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Writes fields in the same index order used for reading, so a read-then-write round-trip
     * reproduces the response shape.
     */
    fun marshaller(): Marshaller = Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      /**
       * Order matters: marshaller() and invoke() address these entries by index (0 = __typename, 1
       * = text, 2 = color), so reordering this array silently swaps fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MatchHighlight1 {
        // Every field is declared non-optional (the false argument), so a null from the reader is
        // treated as a malformed response and !! throws a NullPointerException instead of building
        // a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight1(__typename = __typename, text = text, color = color)
      }

      /**
       * Adapter for APIs that expect a ResponseMapper; it only delegates to invoke, so parsing
       * rules live in one place.
       */
      fun Mapper(): ResponseMapper<MatchHighlight1> = ResponseMapper { reader ->
          ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(reader)
        }
    }
  }

  /**
   * Same shape and same field order as MatchHighlight1, with its own RESPONSE_FIELDS array that
   * must stay aligned with the indices below.
   */
  data class MatchHighlight2(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], text)
        writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MatchHighlight2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight2(__typename = __typename, text = text, color = color)
      }

      fun Mapper(): ResponseMapper<MatchHighlight2> = ResponseMapper { reader ->
          ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(reader)
        }
    }
  }

  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The null-safe forEach writes nothing for a null list. An empty list writes an empty
        // array, keeping round-trips of empty pages intact.
        writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
            value?.forEach { edge -> listItemWriter.writeObject(edge.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      /**
       * Indices 0 to 2 are shared by marshaller() and invoke(); edges and pageInfo are both
       * required by the schema flags here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Matches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as a nested object through Edge.invoke. A missing edges list
        // throws via !!, while an empty list yields an empty edges value.
        val edges = reader.readList(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { reader ->
                ShmeUpcomingMatchesQuery.Edge.invoke(reader)
            }
        }!!
        // pageInfo is required, so an absent object fails the whole Matches read with a
        // NullPointerException.
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
            ShmeUpcomingMatchesQuery.PageInfo.invoke(reader)
        }!!
        return Matches(__typename = __typename, edges = edges, pageInfo = pageInfo)
      }

      fun Mapper(): ResponseMapper<Matches> = ResponseMapper { reader ->
          ShmeUpcomingMatchesQuery.Matches.invoke(reader)
        }
    }
  }
}
