package o

/** The resource provider under the name that the o/ callers use; see common.ResourceProvider. */
typealias ResourceProvider = common.ResourceProvider
