package shared

/** The deep-linking feature under the name the one-to-one chat presenter imports; see common.DeepLinkingFeature. */
typealias DeepLinkingFeature = common.DeepLinkingFeature
