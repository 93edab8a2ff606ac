/*
 * Joins two supertypes over A and adds inner(), which is typed on A itself.
 */
package core

import o.`RatingCompat$Api19Impl`
import o.isPlayable
import o.updateVisuals

interface CompositeHash<A>: `RatingCompat$Api19Impl`<updateVisuals<out A>>, isPlayable<A>{
    fun inner(): `RatingCompat$Api19Impl`<A>
}
