package shared

/** The social feature under the name the one-to-one chat presenter imports; see o.SocialFeature. */
typealias SocialFeature = o.SocialFeature
