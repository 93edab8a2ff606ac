// kotlinx.serialization's JsonBuilder under the name that the Storyly SDK's decoder settings
// (JsonFlagEnabler and its twins) give it.
package o

typealias isCallbackDue = kotlinx.serialization.json.JsonBuilder
