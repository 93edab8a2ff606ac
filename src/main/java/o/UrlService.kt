package o

/** The link-preview service under the name UrlPreviewCache uses; see shared.UrlPreviewService. */
typealias UrlService = shared.UrlPreviewService
