/*
 * On failure, ends loading through fallback, then prints the throwable's stack trace.
 */
package o

class LiveVideoFailureHandler(private val owner: LiveVideoController) :
  (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    owner.fallback()
    p1.printStackTrace()
  }

}
