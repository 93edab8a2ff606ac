package o

/**
 * One payment GraphQL call as the wallet calls return it: the Observable that PaymentApi's
 * calls give, emitting the operation's data once.
 */
typealias ApiCall<T> = io.reactivex.Observable<T?>
