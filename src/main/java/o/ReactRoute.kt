package o

/** A JavaScript route with its params (see shared.ReactRouteParams). */
typealias ReactRoute = shared.ReactRouteParams
