/*
 * On any error, ends loading through the controller's fallback.
 */
package o

class LiveVideoErrorHandler(private val owner: LiveVideoController) :
  (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {
    owner.fallback()
  }

}
