package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.OperationName
import o.OperationVariables
import o.ResponseFieldMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, OperationVariables> {

  /**
   * Holds one subscription option as returned by the server. __typename defaults to the schema
   * type name, so callers building an instance by hand get the same value the server sends.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    /**
     * notification subscription option ID
     */
    val id: Int,
    /**
     * notification subscription option type
     */
    val type: String,
    /**
     * notification subscription name
     */
    val name: String,
    /**
     * describes whether a notification subscription option is selected or not
     */
    val isSelected: Boolean
  ) {
    /**
     * Writes the fields back in the same order and with the same descriptors used for reading, so
     * a parsed object can be serialized into an equivalent response shape.
     */
    fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.type)
        writer.writeString(RESPONSE_FIELDS[3], this.name)
        writer.writeBoolean(RESPONSE_FIELDS[4], this.isSelected)
      }
    }

    companion object {
      /**
       * Index order is the contract shared by marshaller and invoke: slot 0 is __typename, 1 id, 2
       * type, 3 name, 4 isSelected. Reordering or inserting an entry shifts every indexed read and
       * write below. Every field is declared non-optional (the false argument).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
        // Each read uses !!, so a null or absent field throws NullPointerException and fails the
        // whole response rather than yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The value arrives as a generic number and is narrowed with toInt, so a value beyond the
        // Int range is truncated rather than rejected.
        val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      /**
       * Wraps invoke so the option can be parsed wherever a ResponseFieldMapper is expected; each
       * call returns a new mapper.
       */
      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Same fields, descriptors and parsing rules as NotificationSubscriptionOption, kept as a
   * separate type, so changes to one must be mirrored in the other by hand.
   */
  data class NotificationSubscriptionOption1(
    val __typename: String = "NotificationSubscriptionOptions",
    /**
     * notification subscription option ID
     */
    val id: Int,
    /**
     * notification subscription option type
     */
    val type: String,
    /**
     * notification subscription name
     */
    val name: String,
    /**
     * describes whether a notification subscription option is selected or not
     */
    val isSelected: Boolean
  ) {
    fun marshaller(): Marshaller {
      return Marshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.type)
        writer.writeString(RESPONSE_FIELDS[3], this.name)
        writer.writeBoolean(RESPONSE_FIELDS[4], this.isSelected)
      }
    }

    companion object {
      /**
       * Must stay index-aligned with the marshaller and invoke of this class, exactly like the
       * list in NotificationSubscriptionOption.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readNumber(RESPONSE_FIELDS[1])!!.toInt()
        val type = reader.readString(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return NotificationSubscriptionOption1(
          __typename = __typename,
          id = id,
          type = type,
          name = name,
          isSelected = isSelected
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The operation text sent to the server. It spreads fragments (notificationSubscriptionConfig,
     * pill, matchInfoStrip, iconCaption, tab) that are not defined in this string, so the query is
     * only valid once their definitions are appended; editing a selection here without updating
     * the matching parsers leaves fields unread or reads fields the server never sends.
     */
    const val OPERATION_DEFINITION: String = "query ShmeUpcomingMatches {\n" +
        "  upcomingMatches {\n" +
        "    __typename\n" +
        "    collectionId\n" +
        "    matches {\n" +
        "      __typename\n" +
        "      matchId\n" +
        "      entityId\n" +
        "      displayName\n" +
        "      shortDisplayName\n" +
        "      leagueToday\n" +
        "      startDate {\n" +
        "        __typename\n" +
        "        seconds\n" +
        "        nanos\n" +
        "      }\n" +
        "      matchStatus\n" +
        "      squadType\n" +
        "      instructions\n" +
        "      isLineupsOut\n" +
        "      countdownTimer\n" +
        "      hasFollowed\n" +
        "      eventContestId\n" +
        "      totalMatchContestCount\n" +
        "      fantasyJoinedTeams\n" +
        "      showTnc\n" +
        "      shouldDeferTitle\n" +
        "      subscriptions {\n" +
        "        __typename\n" +
        "        ...notificationSubscriptionConfig\n" +
        "      }\n" +
        "      bestCricketerForThisMatch {\n" +
        "        __typename\n" +
        "        pointsImg\n" +
        "        fantasyPoints\n" +
        "        personName\n" +
        "        objectId\n" +
        "      }\n" +
        "      matchMetaData {\n" +
        "        __typename\n" +
        "        matchEntityId\n" +
        "        pill {\n" +
        "          __typename\n" +
        "          ...pill\n" +
        "        }\n" +
        "        centreStageDisplayName\n" +
        "        centreStageEntityId\n" +
        "        matchInfoStrip {\n" +
        "          __typename\n" +
        "          ...matchInfoStrip\n" +
        "        }\n" +
        "        shouldForceRedirectToNetworkCheck\n" +
        "        teamsVSRatio\n" +
        "        extendedShareFootnote {\n" +
        "          __typename\n" +
        "          ...iconCaption\n" +
        "        }\n" +
        "        extendedShareBeacon\n" +
        "        extendedSharePlayerImage\n" +
        "        entityDisplayName\n" +
        "        matchFlags\n" +
        "        historyRankImage\n" +
        "      }\n" +
        "      secondaryTabs {\n" +
        "        __typename\n" +
        "        ...tab\n" +
        "      }\n" +
        "      tournament {\n" +
        "        __typename\n" +
        "        id\n" +
        "        name\n" +
        "        shortName\n" +
        "      }\n" +
        "      matchProperties {\n" +
        "        __typename\n" +
        "        id\n" +
        "        matchSquadStatus\n" +
        "        playInAllowed\n" +
        "        matchType\n" +
        "        eventId\n" +
        "      }\n" +
        "      teams {\n" +
        "        __typename\n" +
        "        entityId\n" +
        "        team {\n" +
        "          __typename\n" +
        "          id\n" +
        "          shortName\n" +
        "          displayName\n" +
        "          team\n" +
        "          colorCode\n" +
        "          hateColor\n" +
        "          presetColors\n" +
        "          logoComponent {\n" +
        "            __typename\n" +
        "            height\n" +
        "            url\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * Kept as the same text as OPERATION_DEFINITION; any fragment definitions would have to be
     * joined onto this value, not onto the constant.
     */
    val QUERY_DOCUMENT: String = OPERATION_DEFINITION

    /**
     * The name must match the operation name inside OPERATION_DEFINITION.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ShmeUpcomingMatches"
      }
    }
  }
}
