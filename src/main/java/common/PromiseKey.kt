package common

/** The name of a promise waiting in PromiseRegistry, as the group chat window names it; see o.CallbackName. */
typealias PromiseKey = o.CallbackName
