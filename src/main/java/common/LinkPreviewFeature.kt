package common

/** The chat window's link-preview feature: o.UrlPreviewCache (previews of links, mapped errors). */
typealias LinkPreviewFeature = o.UrlPreviewCache
