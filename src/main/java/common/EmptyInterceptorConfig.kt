package common

/** Interceptor configuration that leaves the builder unchanged. */
object EmptyInterceptorConfig : (InterceptorBuilder) -> Unit {
  /**
   * The empty body is deliberate: use this where a config lambda is required but no settings are
   * wanted.
   */
  override fun invoke(builder: InterceptorBuilder) {

  }
}
