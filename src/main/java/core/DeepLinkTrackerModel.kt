package core

/** A link that an attribution opened the app with, and whether it came from the attribution SDK. */
class DeepLinkTrackerModel(val url: String, val isFromAttribution: Boolean)
