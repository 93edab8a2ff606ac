package common

/** The presenter of an MVP screen: the fragments' presenter base, app.BasePresenter. */
typealias MvpPresenter<T> = app.BasePresenter<T>
