package common

import com.app.dream11.model.IAppDataProvider
import shared.ServiceProvider

/** The contest listing's feature. */
class LeagueListingFeature(dataProvider: IAppDataProvider, serviceProvider: ServiceProvider) :
    AppFeature(dataProvider, serviceProvider)
