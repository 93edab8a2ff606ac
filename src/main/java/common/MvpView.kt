package common

/** The page view model type of an MVP screen that declares none of its own. */
typealias MvpView = Any
