package o

/**
 * A value of the first type, of the second type, or of both: [Single] holds a first, [Wrap] a
 * second, [Pair] one of each.
 */
sealed class Command2<out A, out B> {

    data class Single<out A>(val value: A) : Command2<A, Nothing>()

    data class Wrap<out B>(val value: B) : Command2<Nothing, B>()

    data class Pair<out A, out B>(val first: A, val second: B) : Command2<A, B>()
}
