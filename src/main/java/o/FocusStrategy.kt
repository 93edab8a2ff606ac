/*
 * Provides overridable factories that wrap a Java class or package as a reflected container and
 * render a lambda's function type as text. The reference methods convert nothing: each returns the
 * given Kotlin reference object itself, typed as the matching Reflected interface.
 * CollectionAdapter describes a getter and setter keyed by an object and a property.
 * SequentialComparator lets a java.util.Random serve as a Kotlin Random.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.random.Random

open class FocusStrategy {
    object BoundsAdapter

    interface CollectionAdapter<T, V> {
        fun getValue(obj: T, property: ReflectedProperty<*>): V
        fun setValue(obj: T, property: ReflectedProperty<*>, value: V)
    }

    // Kotlin Random that delegates to a java.util.Random
    abstract class SequentialComparator : Random() {
        /**
         * Passes one 32-bit nextInt result and bitCount to BitUtils.takeUpperBits, so each call
         * consumes one value from impl.
         */
        override fun nextBits(bitCount: Int): Int {
            return BitUtils.takeUpperBits(impl.nextInt(), bitCount)
        }

        override fun nextInt(): Int {
            return impl.nextInt()
        }

        override fun nextInt(until: Int): Int {
            return impl.nextInt(until)
        }

        override fun nextLong(): Long {
            return impl.nextLong()
        }

        override fun nextBoolean(): Boolean {
            return impl.nextBoolean()
        }

        override fun nextDouble(): Double {
            return impl.nextDouble()
        }

        override fun nextFloat(): Float {
            return impl.nextFloat()
        }

        /**
         * Fills the caller's array in place and returns that same array.
         */
        override fun nextBytes(array: ByteArray): ByteArray {
            impl.nextBytes(array)
            return array
        }

        /**
         * Every override reads impl on each call, so a subclass supplies the backing generator.
         */
        abstract val impl: java.util.Random
    }

    open fun createClass(c: Class<*>): ReflectedClass {
        return ReflectedClassImpl(c)
    }

    open fun createPackage(c: Class<*>, s: String): ReflectedContainer {
        return ReflectedPackage(c, s)
    }

    open fun renderLambda(lambda : Lambda<*>) : String {
       return renderFunction(lambda)
    }
    open fun renderFunction(host: FunctionHandle) : String {
        // genericInterfaces[0] is the first interface of the lambda's class, for example
        // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>. substring(21) removes the
        // 21-character prefix kotlin.jvm.functions. and leaves Function1<...>. Any other name is
        // returned whole.
        val longName = host::class.java.genericInterfaces[0].toString()
        return if(longName.startsWith("kotlin.jvm.functions.")) longName.substring(21) else longName
    }

    open fun function(reference: FunctionReference): ReflectedFunction =  reference

    open fun property0(reference: PropertyReference0) : ReflectedProperty0 = reference

    open fun property1(reference: PropertyReference1) : ReflectedProperty1 = reference

    open fun mutableProperty2(reference: MutablePropertyReference2) : ReflectedMutableProperty2 = reference

    open fun mutableProperty1(reference: MutablePropertyReference1) : ReflectedMutableProperty1 = reference

    open fun mutableProperty0(reference: MutablePropertyReference0) : ReflectedMutableProperty0 = reference

    open fun property2(reference: PropertyReference2) : ReflectedProperty2 = reference

}
