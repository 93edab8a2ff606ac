/*
 * A singleton one-argument function that wraps a map, then returns MapViews.of on the result.
 */
package o

import kotlin.jvm.internal.Lambda

object MapToFlowLambda : Lambda<MapView>(1), (Map<*, *>) -> MapView {
  override fun invoke(map: Map<*, *>): MapView = MapViews.of(MapWrappers.wrap(map))
}
