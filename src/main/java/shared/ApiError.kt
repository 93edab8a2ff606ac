package shared

/** A failed request as a status listener hears it (app.ConnectionError; mapError gives an ErrorFeatureResponse). */
typealias ApiError = app.ConnectionError
