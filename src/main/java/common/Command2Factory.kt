package common

/**
 * Creates [Command2.Left] and [Command2.Right] values.
 */
object Command2Factory {

  @JvmStatic
  fun <A> left(a: A): Command2<A, Nothing> = Command2.Left(a)

  @JvmStatic
  fun <B> right(b: B): Command2<Nothing, B> = Command2.Right(b)
}
