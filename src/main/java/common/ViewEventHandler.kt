package common

/** The handler of a tagged view's engagement event: the chat screens name o.TaggedViewEventHandler so. */
typealias ViewEventHandler = o.TaggedViewEventHandler
