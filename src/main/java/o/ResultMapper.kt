/*
 * Maps an `Outcome` to a `ResultWrapper`: a success wraps its value directly, while a failure
 * wraps its error and passes it through `wrap(f)`.
 */
package o

internal class ResultMapper<T>(private val f: ErrorTransform) : (Outcome<T>) -> ResultWrapper {
  override operator fun invoke(it: Outcome<T>): ResultWrapper =
      when (it) {
        is Outcome.Success<T> -> ResultWrapper.asInterface(it.value)
        is Outcome.Failure<T> -> ResultWrapper.asInterface(it.error).wrap(f)
      }
}
