package com.app.dream11.react

import common.FeatureProvider
import common.LeagueListingFeature

/**
 * Fetches the league-listing feature from the provider singleton on every invocation.
 */
internal object D11ReactJSIModuleImplLeagueListingFeature : Function0<LeagueListingFeature> {
    public override operator fun invoke(): LeagueListingFeature =
            FeatureProvider.getInstance().leagueListingFeature

}
