package shared

/** The app-wide feature under the name the one-to-one chat presenter imports; see common.AppFeature. */
typealias AppFeature = common.AppFeature
