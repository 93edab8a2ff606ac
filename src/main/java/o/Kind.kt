package o

/**
 * Kind is the name some callers use for [HigherKind]: a type constructor F applied to A.
 */
typealias Kind<F, A> = HigherKind<F, A>
