/*
 * Wraps each utm string in its own inline class, so the five same-typed values cannot be swapped
 * at a call site. They are exposed as an event named UtmTracking, whose properties are the utm_
 * keys holding the raw strings.
 */
package core

import o.TrackableEvent

@JvmInline value class UtmCampaign(val value: String)

@JvmInline value class UtmContent(val value: String)

@JvmInline value class UtmMedium(val value: String)

@JvmInline value class UtmSource(val value: String)

@JvmInline value class UtmTerm(val value: String)

/** The campaign that an attribution names, as an event of its utm values. */
class UtmTrackingEvent(
    val campaign: UtmCampaign,
    val content: UtmContent,
    val medium: UtmMedium,
    val source: UtmSource,
    val term: UtmTerm
) : TrackableEvent {
    override fun getEventName(): String = "UtmTracking"

    override fun getProperties(): Map<String, Any> = mapOf(
        "utm_campaign" to campaign.value,
        "utm_content" to content.value,
        "utm_medium" to medium.value,
        "utm_source" to source.value,
        "utm_term" to term.value
    )
}
