/*
 * Defines the chat list's analytics events on top of ChatWindowEvent, each one unwrapping
 * one-field property classes into named pairs. Two AnalyticsFeature shortcuts build and send an
 * event in one call. runTracking keeps tracking failures away from its caller.
 */
package o

import common.ExceptionLogger

// The chat list's events (ChatListPresenter). Where the tree holds the same event its name is
// used (GroupCreationInitiated); else, as in ChatWindowEvents.kt, an event is named after its
// class without "Event", each property after its argument.

class ChatListSizeProperty(val value: Int)
class Style(val value: String)
class PageName(val value: String)
class HttpCodeProperty(val value: Int)
/**
 * Nullable, so PerformanceEvent drops the errorMessage key when this holds null.
 */
class ErrorMessageProperty(val value: String?)

class ChatListSizeEvent(size: ChatListSizeProperty, style: Style) :
    ChatWindowEvent("ChatListSize", "size" to size.value, "style" to style.value)

class PageEvent(pageName: PageName, style: Style) :
    ChatWindowEvent("Page", "pageName" to pageName.value, "style" to style.value)

class PerformanceEvent(httpCode: HttpCodeProperty, errorMessage: ErrorMessageProperty, style: Style) :
    ChatWindowEvent("Performance", "httpCode" to httpCode.value, "errorMessage" to errorMessage.value, "style" to style.value)

/** A stage of the chat list's load (api_initiated, api_response_received, view_render, stop_tracking), posted to its screen. */
data class PerformanceStageEvent(val stage: String)

fun AnalyticsFeature.sendGroupCreationInitiated(source: String, size: Int, memberCount: Int) =
    trackEvent(ChatWindowEvent("GroupCreationInitiated", "source" to source, "size" to size, "memberCount" to memberCount))

fun AnalyticsFeature.startDm(source: String, size: Int) =
    trackEvent(ChatWindowEvent("StartDm", "source" to source, "size" to size))

/** Runs a tracking call; a failure is logged and never reaches the screen. */
fun runTracking(track: () -> Unit) {
    /**
     * Only Exception subclasses are caught; an Error thrown by track still propagates.
     */
    try {
        track()
    } catch (e: Exception) {
        ExceptionLogger.logException(e)
    }
}
