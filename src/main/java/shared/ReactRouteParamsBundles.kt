/*
 * Converts a ReactRouteParams into a Bundle, recursing through nested maps.
 */
package shared

import android.os.Bundle
import java.io.Serializable

/**
 * Puts a route into intent extras: its name under "route" (which the React screens read) and its
 * params as a Bundle under "params"; nested maps become nested Bundles.
 */
object ReactRouteParamsBundles {

    /**
     * Without params the Bundle holds only the route; an empty map still yields an empty params
     * Bundle.
     */
    @JvmStatic
    fun toBundle(routeParams: ReactRouteParams): Bundle {
        val bundle = Bundle()
        bundle.putString("route", routeParams.route)
        routeParams.params?.let { bundle.putBundle("params", toBundle(it)) }
        return bundle
    }

    /** Values that are neither maps nor Serializable are left out. */
    private fun toBundle(map: Map<*, *>): Bundle {
        val bundle = Bundle()
        for ((key, value) in map) {
            // Keys become strings through toString, so the keys 1 and "1" collide and the later
            // entry wins.
            val name = key.toString()
            // Map is tested before Serializable because most maps are Serializable and would
            // otherwise be stored whole rather than as a Bundle.
            when (value) {
                // A null value is stored, so the key is still present.
                null -> bundle.putString(name, null)
                is Map<*, *> -> bundle.putBundle(name, toBundle(value))
                is Bundle -> bundle.putBundle(name, value)
                is Serializable -> bundle.putSerializable(name, value)
            }
        }
        return bundle
    }
}
