/*
 * Props are stored in fields as JavaScript sets them and copied into a Shimmer builder or shape
 * builder by applyTo, so they take effect only when the caller next builds.
 */
package com.garmeza.react.bridge

import com.facebook.shimmer.Shimmer
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The shimmer props that JavaScript sets on a NativeShimmerView; colors that were never set leave
 * the shimmer's own.
 */
class ShimmerParams {
  var direction = Shimmer.Direction.LEFT_TO_RIGHT
  var animating = true
  var tilt = 0.0f
  var foregroundColor: Int? = null
  var backgroundColor: Int? = null

  fun applyTo(builder: Shimmer.ColorHighlightBuilder) {
    // animating becomes the shimmer's auto start.
    builder.setDirection(direction).setTilt(tilt).setAutoStart(animating)
    foregroundColor?.let { builder.setHighlightColor(it) }
    backgroundColor?.let { builder.setBaseColor(it) }
  }
}

/**
 * The corner prop of a NativeShimmerView: one corner family (0 is rounded) and size for all four
 * corners of its background.
 */
class CornerRadiusParams {
  private var cornerFamily = 0
  private var radius = 0

  fun setRadius(cornerFamily: Int, radius: Int) {
    this.cornerFamily = cornerFamily
    this.radius = radius
  }

  fun applyTo(builder: ShapeAppearanceModel.Builder) {
    // For example, setRadius(0, 8) gives four rounded corners of 8; the defaults give corners of
    // size 0.
    builder.setAllCorners(cornerFamily, radius.toFloat())
  }
}
