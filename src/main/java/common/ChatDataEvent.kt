package common

/** The data view event, as the one-to-one chat window reads it. */
typealias ChatDataEvent = DataViewEvent
