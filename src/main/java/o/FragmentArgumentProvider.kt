/*
 * Delegated properties that read and write one key of a Fragment's arguments Bundle on every
 * access, with no caching. Each factory builds a BundleProperty from the fragment, the key and a
 * fallback lambda. getValue calls the fallback only when the key is absent. setValue routes the
 * value through putValue, which picks a Bundle put method by the value's runtime type.
 */
package o

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Properties kept in a fragment's arguments, so that they survive the fragment being recreated.
 * Writing a property creates the arguments bundle when the fragment has none yet.
 */
object FragmentArgumentProvider {

    /**
     * A property that must have been written before it is read.
     */
    fun <T> argument(fragment: Fragment, key: String): ReadWriteProperty<Any?, T> =
        BundleProperty(fragment, key) { throw IllegalStateException("Argument $key is not set") }

    /**
     * A property that reads defaultValue until it is written.
     */
    fun <T> argument(fragment: Fragment, key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
        BundleProperty(fragment, key) { defaultValue }

    /**
     * Same behaviour as the defaulted argument: defaultValue is returned until a write stores the
     * key.
     */
    fun <T> argumentOrDefault(fragment: Fragment, key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
        BundleProperty(fragment, key) { defaultValue }

    /**
     * A missing key yields defaultValue rather than an exception; only the two-parameter argument
     * throws.
     */
    fun <T> requiredArgument(fragment: Fragment, key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
        BundleProperty(fragment, key) { defaultValue }

    private class BundleProperty<T>(
        private val fragment: Fragment,
        private val key: String,
        private val absent: () -> T
    ) : ReadWriteProperty<Any?, T> {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val arguments = fragment.arguments
            // containsKey, not a null check, decides the fallback: after writing null, putValue
            // stores a null String, so the key exists and null is returned instead of calling
            // absent(). The cast is unchecked, so a value of the wrong type fails only where the
            // caller uses it.
            return if (arguments != null && arguments.containsKey(key)) arguments.get(key) as T else absent()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // The new Bundle is attached to the fragment before the put, so later reads find the
            // value there.
            val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
            arguments.putValue(key, value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Bundle.putValue(key: String, value: Any?) {
        // Branch order matters: Int, Long, Boolean, Double and Float are Serializable too but
        // reach their own puts first, and a value that is both Parcelable and Serializable is
        // stored as Parcelable.
        when (value) {
            null -> putString(key, null)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Parcelable -> putParcelable(key, value)
            is ArrayList<*> -> putSerializable(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Argument $key of type ${value.javaClass.name} cannot be stored")
        }
    }
}

/** FragmentArgumentProvider.argument of this fragment, under the name the pay-later screens call. */
fun <T> Fragment.arg(key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    FragmentArgumentProvider.argument(this, key, defaultValue)

/** The same for a list argument. */
fun <T : List<*>> Fragment.listArg(key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    FragmentArgumentProvider.argument(this, key, defaultValue)
