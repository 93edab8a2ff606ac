package common

/** The promises that wait for a result from JavaScript, as the chat window's report flow names them; see o.PromiseRegistry. */
typealias RNCallbackRegistry = o.PromiseRegistry
