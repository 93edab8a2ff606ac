package util

/** The same type-constructor marker as [o.HigherKind], under the name the callers here use. */
typealias HigherKind<F, A> = o.HigherKind<F, A>
