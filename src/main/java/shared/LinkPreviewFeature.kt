package shared

/** The chat window's link-preview feature under the name the one-to-one presenter imports; see common.LinkPreviewFeature. */
typealias LinkPreviewFeature = o.UrlPreviewCache
