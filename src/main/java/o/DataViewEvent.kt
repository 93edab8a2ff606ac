package o

/** The data view event, under the name some chat screens import. */
typealias DataViewEvent = common.DataViewEvent
