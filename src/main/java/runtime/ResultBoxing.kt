package runtime

/** Kotlin's Result.box-impl for Java: wraps a Result's inner value (a value or a failure) in a Result object. */
internal object ResultBoxing {
    @JvmStatic
    fun box(value: Any?): Any = kotlin.Result.success(value)
}
