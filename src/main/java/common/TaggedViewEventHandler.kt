package common

/** The handler of a tagged view's engagement event, as the group chat window builds it; see o.TaggedViewEventHandler. */
typealias TaggedViewEventHandler = o.TaggedViewEventHandler
