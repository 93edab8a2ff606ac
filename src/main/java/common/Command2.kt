/*
 * An Either-style value whose map only ever touches the Right side.
 */
package common

/**
 * A [Left] or a [Right] value; [map] changes a right value and passes a left one on unchanged.
 */
sealed class Command2<out A, out B> {

    data class Left<out A>(val value: A) : Command2<A, Nothing>()

    data class Right<out B>(val value: B) : Command2<Nothing, B>()

    /**
     * Returning this for a Left type-checks because Left's right type is Nothing and B is
     * covariant. So in x.map(f).map(g), neither f nor g is called once x is a Left.
     */
    inline fun <C> map(f: (B) -> C): Command2<A, C> =
        when (this) {
            is Left -> this
            is Right -> Right(f(value))
        }
}
