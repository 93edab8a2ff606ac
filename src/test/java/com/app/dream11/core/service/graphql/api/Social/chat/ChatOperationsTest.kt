/*
 * Checks the chat GraphQL operations against their wire format. Each request body must name the
 * operation, carry its variables and hold the query text, and each response body must parse into
 * typed data. The body helper turns the composed bytes back into a Gson object for inspection. The
 * tests also cover an enum value the client does not know and a list of input objects.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.MessageRequest
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.RequestActionType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatOperationsTest {

  private fun body(bytes: okio.ByteString): JsonObject = JsonParser.parseString(bytes.utf8()).asJsonObject

  @Test
  fun queryVariablesMarshalIntoTheRequestBodyThatTheOperationNames() {
    val body = body(IsUserBannedFromChatQuery(42).composeRequestBody())

    assertEquals("IsUserBannedFromChat", body["operationName"].asString)
    assertEquals(42, body["variables"].asJsonObject["userId"].asInt)
    // The query text must declare userId as a non-null Int, matching the 42 sent in variables.
    assertTrue(body["query"].asString.startsWith("query IsUserBannedFromChat(\$userId: Int!) {"))
  }

  @Test
  fun mutationVariablesMarshalIntoTheRequestBodyThatTheOperationNames() {
    val body = body(DeclineAndBlockRequestMutation("channel-7", "guid-9").composeRequestBody())

    assertEquals("DeclineAndBlockRequest", body["operationName"].asString)
    val variables = body["variables"].asJsonObject
    assertEquals("channel-7", variables["channelUrl"].asString)
    assertEquals("guid-9", variables["guid"].asString)
  }

  @Test
  fun responseParsesIntoTheMutationsData() {
    // A GeneralResponse with status BLOCK must come out as MyConnectionStatus.BLOCK, with its
    // message kept.
    val response = DeclineAndBlockRequestMutation("channel-7", "guid-9").parse(Buffer().writeUtf8(
        "{\"data\":{\"declineAndBlockV2\":{\"__typename\":\"GeneralResponse\"," +
            "\"message\":\"Blocked\",\"status\":\"BLOCK\"}}}"))

    val result = response.data!!.declineAndBlockV2!!
    assertEquals("Blocked", result.message)
    assertEquals(MyConnectionStatus.BLOCK, result.status)
  }

  @Test
  fun anUnknownEnumValueParsesAsUnknown() {
    val response = DeclineAndBlockRequestMutation("channel-7", "guid-9").parse(Buffer().writeUtf8(
        "{\"data\":{\"declineAndBlockV2\":{\"__typename\":\"GeneralResponse\"," +
            "\"message\":\"?\",\"status\":\"SOMETHING_NEW\"}}}"))

    // SOMETHING_NEW is not a known value, so it parses as UNKNOWN__ instead of failing.
    assertEquals(MyConnectionStatus.UNKNOWN__, response.data!!.declineAndBlockV2!!.status)
  }

  @Test
  fun aListOfInputObjectsIsWrittenItemByItem() {
    // Two empty MessageRequest inputs must be written as a two-element JSON array, and the enum is
    // written by its name, UNKNOWN__ included.
    val body = body(SendMessageRequestMutation("guid-9", listOf(MessageRequest(), MessageRequest()),
        RequestActionType.UNKNOWN__).composeRequestBody())

    val variables = body["variables"].asJsonObject
    assertEquals(2, variables["messages"].asJsonArray.size())
    assertEquals("UNKNOWN__", variables["requestActionType"].asString)
  }
}
