package shared

/** The one-to-one chat presenter posts its data view events under this name. */
typealias ViewEvent = common.DataViewEvent
