package com.garmeza.react.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import o.MaterialShapeDrawable;
import o.ParameterChecks;
import o.ShapeAppearanceModel;

/**
 * Native shimmer view with a shape drawable background
 */
public final class NativeShimmerView extends ShimmerFrameLayout {

    /**
     * Both builders are kept for the life of the view so callers can adjust them in several steps;
     * nothing shows until updateBackground runs.
     */
    private final Shimmer.InstrumentAction shimmerBuilder = new Shimmer.InstrumentAction().ah$b(0.0f);
    private final ShapeAppearanceModel.Builder shapeModelBuilder;

    public NativeShimmerView(Context context) {
        super(context);
        ParameterChecks.checkNotNullParameter(context, "context");
        shapeModelBuilder = new ShapeAppearanceModel().toBuilder();
        ParameterChecks.checkNotNullExpressionValue(shapeModelBuilder, "ShapeAppearanceModel()\n            .toBuilder()");
    }

    public final Shimmer.InstrumentAction getShimmerBuilder() {
        return shimmerBuilder;
    }

    public final ShapeAppearanceModel.Builder getShapeModelBuilder() {
        return shapeModelBuilder;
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
