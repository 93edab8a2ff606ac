/*
 * Checks that ContestJoinNavUtils.getCJIParams turns an RNCJHelperParams into a JSON string that
 * carries the contest's fields through and adds fixed flags. The string is parsed back with Gson
 * so each key can be read. This includes the nested extraParams and
 * extraParamsForContestJoinMethod objects.
 */
package com.app.dream11.chat.rncjhelper

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ContestJoinNavUtilsTest {

    @Test
    fun chatCardJoinCarriesTheContestAndPinsTheNativeFlags() {
        val params = RNCJHelperParams(
            isOnBoarding = true, tourId = 5, roundId = 9, site = "cricket", currentTime = "1700",
            leagueId = "L-42", teamIds = arrayListOf(3, 4), contestCategory = "mega",
            isConfirmed = true, isMultiEntry = false, contestSize = 2, prizeAmount = 100.0,
            contestType = "h2h", currentSize = 1, has_network = false, isRejoin = false,
            network_count = 0, network_label = "", behaviour = "", entryFee = 10.0,
            inviteCode = "INV", source = "chat", flow = "group", channelUrl = "ch-1",
            joinedViaInvite = false, srcScreen = "group_contest_card", previousScreenName = "chat",
            triggerLeagueJoinEvent = true, sectionSequenceNumber = 0
        )

        // getCJIParams returns text, not a tree, so it is parsed into an object before any key is
        // read.
        val json = JsonParser.parseString(ContestJoinNavUtils.getCJIParams(params)).asJsonObject

        assertTrue(json["isOnBoarding"].asBoolean)
        assertEquals("L-42", json["leagueId"].asString)
        assertEquals(2, json["teamIds"].asJsonArray.size())
        // None of the arguments above sets these three flags, so their expected values come from
        // getCJIParams itself, not from the params.
        assertTrue(json["shouldHandleToast"].asBoolean)
        assertFalse(json["shouldCheckGeoLocation"].asBoolean)
        assertTrue(json["isFromNative"].asBoolean)
        assertEquals("group", json["extraParams"].asJsonObject["flow"].asString)
        assertEquals("ch-1", json["extraParams"].asJsonObject["channelUrl"].asString)
        // The join-method object repeats leagueId as contestId and is expected to say isAdmin
        // false, although isOnBoarding is true.
        val method = json["extraParamsForContestJoinMethod"].asJsonObject
        assertFalse(method["isAdmin"].asBoolean)
        assertEquals("L-42", method["contestId"].asString)
    }
}
