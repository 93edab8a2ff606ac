/*
 * Exposes static reflection entry points that forward to one backend, chosen once when the
 * companion initializes. The full reflection implementation is used if its class can be loaded and
 * instantiated and is a ReflectionBackend. Otherwise a plain ReflectionBackend is used. Each
 * @JvmStatic method passes its arguments unchanged to the matching backend method, so Java callers
 * reach them without the Companion reference.
 */
package app

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

public open class ReflectionProvider {
    public companion object {
        private val factory = loadFactory() ?: ReflectionBackend()

        // Uses the full reflection implementation when it is available, otherwise the basic one
        private fun loadFactory(): ReflectionBackend? {
            try {
                // as? yields null when the loaded object is not a ReflectionBackend, and the
                // swallowed exceptions below also lead to null, which selects the fallback
                // backend.
                return Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as? ReflectionBackend
            } catch (ignored: ClassCastException) {
            } catch (ignored: ClassNotFoundException) {
            } catch (ignored: InstantiationException) {
            } catch (ignored: IllegalAccessException) {
            }

            return null
        }

        @JvmStatic
        fun kotlinClass(c: Class<*>) = factory.kotlinClass(c, "")

        @JvmStatic
        fun kotlinClass(c: Class<*>, s: String?) = factory.kotlinClass(c, s)

        @JvmStatic
        fun getOrCreateKotlinClass(klass: Class<*>) = factory.getOrCreateKotlinClass(klass)

        @JvmStatic
        fun renderLambda(lambda: Lambda<*>): String {
            return factory.renderLambdaToString(lambda)
        }

        @JvmStatic
        fun renderType(host: RenderableType): String? = factory.renderType(host)

        @JvmStatic
        fun function(reference: FunctionReference) = factory.function(reference)

        @JvmStatic
        fun property0(reference: PropertyReference0) = factory.property0(reference)

        @JvmStatic
        fun mutableProperty0(reference: MutablePropertyReference0) =
            factory.mutableProperty0(reference)

        @JvmStatic
        fun property1(reference: PropertyReference1) = factory.property1(reference)

        @JvmStatic
        fun mutableProperty1(reference: MutablePropertyReference1) = factory.mutableProperty1(
            reference,
        )

        @JvmStatic
        fun property2(reference: PropertyReference2) = factory.property2(reference)

        @JvmStatic
        fun mutableProperty2(reference: MutablePropertyReference2) = factory.mutableProperty2(reference)
    }
}
