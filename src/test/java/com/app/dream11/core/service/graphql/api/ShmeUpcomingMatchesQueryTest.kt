/*
 * Checks an Apollo GraphQL query in both directions: its variables marshalled into the request
 * body, and a response parsed into typed data. The query asks for slug cricket with section
 * FORYOU, page 1 and two excluded tour ids. Optional inputs that were never given stay out of the
 * body. The parse test supplies its own adapter for the DATE custom scalar so that startTime can
 * be decoded.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.google.gson.JsonParser
import java.util.Date
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ShmeUpcomingMatchesQueryTest {

  /**
   * 1 and 2 are passed by position; Input.fromNullable marks the excluded ids as defined, so they
   * are sent.
   */
  private val query = ShmeUpcomingMatchesQuery("cricket", 1, 2, matchSection = MatchSection.FORYOU, page = 1,
      excludedTourIdsForPromotionalTourMatches = Input.fromNullable(listOf(5, 6)))

  @Test
  fun definedInputsAreSentAndAbsentOnesLeftOut() {
    // composeRequestBody yields the JSON POST body, and only its variables object is checked here.
    val variables = JsonParser.parseString(query.composeRequestBody().utf8()).asJsonObject["variables"].asJsonObject

    assertEquals("cricket", variables["slug"].asString)
    assertEquals("FORYOU", variables["matchSection"].asString)
    assertEquals(2, variables["excludedTourIdsForPromotionalTourMatches"].asJsonArray.size())
    // filterFetch was never given, so it is left out entirely instead of being sent as null.
    assertFalse(variables.has("filterFetch"))
  }

  @Test
  fun aResponseInTheQueryShapeParsesIntoItsData() {
    val dates = ScalarTypeAdapters(mapOf(CustomType.DATE to object : CustomTypeAdapter<Date> {
      // Reads a DATE as epoch milliseconds held in a string, so "1000" becomes Date(1000);
      // encoding writes the milliseconds back as a string.
      override fun decode(value: CustomTypeValue<*>) = Date(value.value.toString().toLong())
      override fun encode(value: Date) = CustomTypeValue.GraphQLString(value.time.toString())
    }))
    // Every object carries __typename alongside its fields; customMatches is left out of the JSON
    // on purpose.
    val response = query.parse(Buffer().writeUtf8("{\"data\":{\"site\":{\"__typename\":\"Site\",\"slug\":\"cricket\"," +
        "\"name\":\"Cricket\",\"filter\":[{\"__typename\":\"MatchesFilter\",\"id\":3,\"name\":\"Format\"," +
        "\"hasOptions\":true,\"filterOptions\":[{\"__typename\":\"FilterOptionValues\",\"id\":7,\"name\":\"T20\"}]}]," +
        "\"matches\":{\"__typename\":\"PaginatedMatches\",\"edges\":[{\"__typename\":\"Match\",\"id\":11," +
        "\"name\":\"IND vs AUS\",\"startTime\":\"1000\",\"status\":\"NOT_STARTED\",\"squads\":[]," +
        "\"tour\":{\"__typename\":\"Tour\",\"id\":4,\"name\":\"Series\",\"slug\":\"series\"}}]," +
        "\"pageInfo\":{\"__typename\":\"PageInfo\",\"nextPage\":2}}}}}"), dates)

    val site = response.data!!.site
    assertEquals(7, site.filter!![0].filterOptions!![0].id)
    val edge = site.matches.edges[0]
    assertEquals(MatchStatus.NOT_STARTED, edge.status)
    // The string "1000" passed through the adapter above and came out as Date(1000).
    assertEquals(Date(1000), edge.startTime)
    assertEquals("series", edge.tour.slug)
    // A field absent from the response parses as null.
    assertNull(site.customMatches)
  }
}
