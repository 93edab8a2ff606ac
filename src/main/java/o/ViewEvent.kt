package o

/** The view event, under the name the social and chat sheets import. */
typealias ViewEvent = common.ViewEvent
