package shared

/** The profile feature under the name the one-to-one chat presenter imports; see common.ProfileFeature. */
typealias ProfileFeature = common.ProfileFeature
