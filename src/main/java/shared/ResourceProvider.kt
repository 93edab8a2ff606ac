package shared

/** The resource provider under the name the one-to-one chat presenter imports; see common.ResourceProvider. */
typealias ResourceProvider = common.ResourceProvider
