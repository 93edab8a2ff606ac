/*
 * Keeps the rawValue string of the status instead of the enum, so status is fixed at construction;
 * squads stays null until it is assigned.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date

/**
 * A contest's match in the REST contest model: id, start time, name and squads; the status is kept
 * as its raw value (the chat contest card reads it as text).
 */
class MatchModel(val id: Int, val startTime: Date, matchStatus: MatchStatus, val name: String) {
    val status: String = matchStatus.rawValue
    var squads: ArrayList<SquadModel>? = null
}
