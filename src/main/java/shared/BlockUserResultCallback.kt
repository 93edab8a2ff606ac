package shared

/** What the block-user sheet tells its opener (the sheet's app.ConnectionStatusListener). */
typealias BlockUserResultCallback = app.ConnectionStatusListener
