package common

/** The name of a promise waiting in PromiseRegistry, as the chat window's report flow names it; see o.CallbackName. */
typealias RNCallbackKey = o.CallbackName
