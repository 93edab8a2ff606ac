package common

/** The promises that wait for a result from JavaScript, as the group chat window names them; see o.PromiseRegistry. */
typealias PromiseRegistry = o.PromiseRegistry
