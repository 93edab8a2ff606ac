/*
 * Subclasses supply value(); defer wraps a factory in Deferred.
 */
package app

/**
 * A value worked out when [value] is called; [defer] puts off building it until then.
 */
abstract class LazyValue<out A> {

    abstract fun value(): A

    private class Deferred<out A>(private val make: () -> LazyValue<A>) : LazyValue<A>() {
        /**
         * make runs on every call and nothing is cached, so its work repeats each time.
         */
        override fun value(): A = make().value()
    }

    companion object {
        @JvmStatic
        fun <A> defer(make: () -> LazyValue<A>): LazyValue<A> = Deferred(make)
    }
}
