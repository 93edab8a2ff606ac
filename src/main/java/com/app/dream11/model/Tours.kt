/*
 * A mutable holder; tourId starts at 0 and tourName at null until set.
 */
package com.app.dream11.model

/** A contest's tour in the REST contest model (ContestModel.tour): its id and name. */
class Tours {
    var tourId: Int = 0
    var tourName: String? = null
}
