package common

/** A menu option that the one-to-one chat presenter asks its view to show (its code is getAction()); see common.ViewEvent. */
typealias ChatOptionEvent = ViewEvent
