package shared

/** The one-to-one chat presenter posts its view events under this name. */
typealias ActionViewEvent = common.ViewEvent
