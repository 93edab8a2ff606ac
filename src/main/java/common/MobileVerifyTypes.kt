/*
 * Type aliases only, so each name is the very same type as its target.
 */
package common

/** The mobile-verify sheet's presenter, page and events under the names the sheet imports. */
typealias MobileVerifyPresenter = o.MobileVerifyPresenter

typealias PageVM = o.MobileVerifyViewModel

typealias AppPresenter<T> = app.BasePresenter<T>

typealias OtpViewEvent = ViewEvent
