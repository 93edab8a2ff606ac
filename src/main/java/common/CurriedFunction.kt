package common

/**
 * Curried form of [thisCurry]: takes the first argument and returns a function of the second.
 */
class CurriedFunction(
  private val thisCurry: (Any?, Any?) -> Any?,
) : Function1<Any?, Function1<Any?, Any?>> {

  /**
   * Each call fixes the first argument, e.g. this(2)(3) calls thisCurry(2, 3).
   */
  override fun invoke(p1: Any?): ((Any?) -> Any?) = {
    thisCurry(p1, it)
  }
}
