/*
 * Supplies a constructor reference that builds a new `LocalStore` on each call.
 */
package o

class LocalStoreFactory {
  companion object {
    fun factory(): () -> LocalStore {
      return ::LocalStore
    }
  }
}
