package o

/**
 * The source must be MappableFunctions; any other Mappable throws ClassCastException.
 */
class FactoryLambda internal constructor(private val value: Any?) : Function1<Mappable, MappableFunctions> {
    override fun invoke(source: Mappable): MappableFunctions {
        // Applies every mapped function to the captured value
        return (source as MappableFunctions).map { f -> f(value) }
    }
}
