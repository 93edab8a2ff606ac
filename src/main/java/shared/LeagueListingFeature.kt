package shared

/** The contest listing's feature under the name the one-to-one chat presenter imports; see common.LeagueListingFeature. */
typealias LeagueListingFeature = common.LeagueListingFeature
