package com.garmeza.react.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.material.shape.MaterialShapeDrawable;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Native shimmer view with a shape drawable background
 */
public final class NativeShimmerView extends ShimmerFrameLayout {

    /**
     * Both builders are kept for the life of the view so callers can adjust them in several steps;
     * nothing shows until updateBackground runs.
     */
    private final Shimmer.ColorHighlightBuilder shimmerBuilder = new Shimmer.ColorHighlightBuilder().setTilt(0.0f);
    private final ShapeAppearanceModel.Builder shapeModelBuilder;
    private final ShimmerParams shimmerParams = new ShimmerParams();
    private final CornerRadiusParams cornerRadiusParams = new CornerRadiusParams();

    public NativeShimmerView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        shapeModelBuilder = new ShapeAppearanceModel().toBuilder();
        Intrinsics.checkNotNullExpressionValue(shapeModelBuilder, "ShapeAppearanceModel()\n            .toBuilder()");
    }

    public final Shimmer.ColorHighlightBuilder getShimmerBuilder() {
        return shimmerBuilder;
    }

    public final ShapeAppearanceModel.Builder getShapeModelBuilder() {
        return shapeModelBuilder;
    }

    /** The shimmer as the view managers' props describe it; refresh applies it. */
    public final ShimmerParams shimmerParams() {
        return shimmerParams;
    }

    /** The corners of the background as the view managers' props describe them; refresh applies them. */
    public final CornerRadiusParams cornerRadiusParams() {
        return cornerRadiusParams;
    }

    /** Applies the params to both builders and rebuilds the view from them. */
    public final void refresh() {
        shimmerParams.applyTo(shimmerBuilder);
        cornerRadiusParams.applyTo(shapeModelBuilder);
        updateBackground();
        if (!shimmerParams.getAnimating()) {
            stopShimmer();
        }
    }

    /**
     * Call this after changing either builder; it rebuilds a fresh background drawable and shimmer
     * from their current state, so later builder changes do not reach the view without another
     * call.
     */
    public final void updateBackground() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeModelBuilder.build());
        ViewCompat.setBackground((View)this, (Drawable) materialShapeDrawable);
        setShimmer(shimmerBuilder.build());
    }
}
