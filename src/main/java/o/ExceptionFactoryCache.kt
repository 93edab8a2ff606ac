/*
 * Caches one exception-wrapping factory per Throwable class in a ClassValue, so createFactory
 * output is reused on later lookups.
 */
package o

internal object ExceptionFactoryCache : ExceptionFactoryLookup() {

  private val valueCache = object : ClassValue<(Throwable) -> Throwable>() {
    @Suppress("UNCHECKED_CAST")
    override fun computeValue(type: Class<*>): (Throwable) -> Throwable =
      ExceptionFactories.createFactory(type as Class<out Throwable>)
  }

  override fun factoryFor(caller: Class<out Throwable>): (Throwable) -> Throwable =
    valueCache.get(caller)
}
