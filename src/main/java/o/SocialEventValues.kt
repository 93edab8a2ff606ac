/*
 * Data classes, so each one gets generated equals, hashCode, toString and copy from its single
 * string.
 */
package o

/** Values of the social analytics events (block, unblock, follow), each sent as text. */
data class UserIdToken(val value: String)

data class SelectionToken(val value: String)

data class SourceToken(val value: String)

data class ConnectionStatusProperty(val value: String)

data class SourceProperty(val value: String)
