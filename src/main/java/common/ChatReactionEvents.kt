/*
 * Puts the o package's reaction event, its property types and its off-thread runner into the
 * common package. Each alias or call only forwards to the o package, so any change in behaviour
 * belongs there.
 */
package common

// The who-reacted list's events and values under the names its presenter imports; see o/ChatReactionEvents.kt.
typealias ChannelUrlProperty = o.ChannelUrlProperty
typealias MessageIdProperty = o.MessageIdProperty
typealias SenderIdProperty = o.SenderIdProperty
typealias ErrorCodeProperty = o.ErrorCodeProperty
typealias ErrorMessageProperty = o.ErrorMessageProperty
typealias IsDmProperty = o.IsDmProperty
typealias ChatReactionTrackEvent = o.ChatReactionTrackEvent

/** Runs analytics work off the calling thread; see o.runBlockForResult. */
fun runBlockForResult(block: () -> Unit) = o.runBlockForResult(block)
