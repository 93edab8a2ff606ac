/*
 * Holds one Component at a time, and init swaps it for one that carries the source, so a component
 * fetched before init keeps returning null.
 */
package o

/**
 * Gives the promotion sliders their callbacks. The app hands it the promotion source with init;
 * until then no callback is made and a slider fetches nothing.
 */
object PromotionInjector {
    private var component = Component(null)

    @JvmStatic
    fun init(source: PromotionSource) {
        component = Component(source)
    }

    @JvmStatic
    fun getComponent(): Component = component

    class Component(private val source: PromotionSource?) {
        /**
         * Each call builds a fresh callback over the same source.
         */
        fun createPromotionCallback(): PromotionCallback? = source?.let { PromotionCallback(it) }
    }
}
