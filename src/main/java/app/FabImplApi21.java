/*
 * Floating-action-button behaviour for API 21 and later, built on native view elevation,
 * translationZ and a RippleDrawable. initializeBackgroundDrawable assembles the background: a
 * tinted shape, optionally layered over a gradient border, wrapped in a ripple that becomes
 * contentBackground. When the elevations change, API 22 and later get a StateListAnimator, while
 * on exactly API 21 onDrawableStateChanged sets elevation and translationZ by hand. Padding comes
 * from the compat shadow when that is enabled, and otherwise from the gap to the minimum touch
 * target.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class FabImplApi21 extends FabImpl {

    public FabImplApi21(FloatingActionButton floatingActionButton, FabShadowDelegate shadowViewDelegate) {
        super(floatingActionButton, shadowViewDelegate);
    }

    @Override
    public float getElevation() {
        return view.getElevation();
    }

    @Override
    void initializeBackgroundDrawable(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, ColorStateList rippleColor, int borderWidth) {
        // The shape is created first because it is tinted here and then layered into the ripple
        // content below; createBorderDrawable only reads shapeAppearance.
        shapeDrawable = createShapeDrawable();
        shapeDrawable.setTintList(backgroundTint);
        if (backgroundTintMode != null) {
            shapeDrawable.setTintMode(backgroundTintMode);
        }
        shapeDrawable.initElevationOverlay(view.getContext());
        Drawable rippleContent;
        if (borderWidth > 0) {
            // LayerDrawable draws its layers in array order, so the border sits underneath and the
            // shape is drawn on top; with no border, the ripple wraps the shape alone and
            // borderDrawable is cleared.
            this.borderDrawable = createBorderDrawable(borderWidth, backgroundTint);
            rippleContent = new LayerDrawable(new Drawable[]{Preconditions.checkNotNull(this.borderDrawable), Preconditions.checkNotNull(this.shapeDrawable)});
        } else {
            this.borderDrawable = null;
            rippleContent = this.shapeDrawable;
        }
        this.rippleDrawable = new RippleDrawable(RippleColors.sanitize(rippleColor), rippleContent, null);
        this.contentBackground = this.rippleDrawable;
    }

    @Override
    void setRippleColor(ColorStateList rippleColor) {
        // Only a RippleDrawable can take the new colour in place; any other background is handed
        // to the base class.
        if (this.rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) this.rippleDrawable).setColor(RippleColors.sanitize(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    boolean shouldAddPadding() {
        // Agrees with getPadding: padding applies when the compat shadow is on or when
        // ensureMinTouchTargetSize() returns false.
        return shadowViewDelegate.isCompatPaddingEnabled() || !ensureMinTouchTargetSize();
    }

    @Override
    void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // On exactly API 21 no StateListAnimator is installed; onDrawableStateChanged applies the
        // values by hand, and refreshDrawableState asks the view to re-evaluate its state.
        if (Build.VERSION.SDK_INT == 21) {
            view.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // A StateListAnimator plays the first entry whose state set matches. Pressed must
            // therefore precede the hover and focus entries, with the general enabled and empty
            // entries last as fallbacks, so a disabled view ends at zero elevation.
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            List arrayList = new ArrayList();
            // The animator for an enabled, idle view runs in sequence: elevation jumps at once,
            // then translationZ settles to 0 over 100 ms.
            arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0));
            // On API 22 to 24 an extra 100 ms step first animates translationZ to its current
            // value, holding it there before the drop to 0.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{this.view.getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE_SET, animatorSet);
            stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
            this.view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    /**
     * Elevation is set instantly (duration 0) while translationZ animates over 100 ms alongside
     * it, both using the shared interpolator.
     */
    private Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        animatorSet.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }

    @Override
    void getPadding(Rect rect) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!ensureMinTouchTargetSize()) {
            // Half the shortfall goes on each side, using integer division; for minTouchTargetSize
            // 48 and a size of 39, (48-39)/2 = 4.
            int sizeDimension = (this.minTouchTargetSize - this.view.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    void onCompatShadowChanged() {
        // Toggling the compat shadow changes which branch getPadding takes, so the padding is
        // recomputed.
        updatePadding();
    }

    @Override
    void updateFromViewRotation() {
    }

    @Override
    void onDrawableStateChanged(int[] state) {
        if (Build.VERSION.SDK_INT == 21) {
            float f;
            // Pressed takes priority over focused or hovered. An enabled view in none of those
            // states gets translationZ 0, and a disabled view gets elevation and translationZ of
            // 0.
            if (this.view.isEnabled()) {
                this.view.setElevation(elevation);
                if (this.view.isPressed()) {
                    this.view.setTranslationZ(pressedTranslationZ);
                    return;
                } else if (this.view.isFocused() || this.view.isHovered()) {
                    this.view.setTranslationZ(hoveredFocusedTranslationZ);
                    return;
                } else {
                    this.view.setTranslationZ(0.0f);
                    return;
                }
            }
            f = 0.0f;
            this.view.setElevation(f);
            this.view.setTranslationZ(f);
        }
    }

    BorderDrawable createBorderDrawable(int borderWidth, ColorStateList backgroundTint) {
        Context context = this.view.getContext();
        BorderDrawable material = new BorderDrawable(Preconditions.checkNotNull(this.shapeAppearance));
        // The border gradient uses four stroke colours read from resources, running from top outer
        // to end outer.
        material.setGradientColors(ContextCompat.getColor(context, R.color.design_fab_stroke_top_outer_color), ContextCompat.getColor(context, R.color.design_fab_stroke_top_inner_color), ContextCompat.getColor(context, R.color.design_fab_stroke_end_inner_color), ContextCompat.getColor(context, R.color.design_fab_stroke_end_outer_color));
        material.setBorderWidth(borderWidth);
        material.setBorderTint(backgroundTint);
        return material;
    }

    @Override
    ShapeBackgroundDrawable createShapeDrawable() {
        return new FabImplApi21.AlwaysStatefulShapeDrawable(Preconditions.checkNotNull(this.shapeAppearance));
    }

    @Override
    void jumpDrawableToCurrentState() {
    }

    @Override
    boolean requirePreDrawListener() {
        return false;
    }

    // Reports itself as stateful so that state changes always reach the drawable.
    static class AlwaysStatefulShapeDrawable extends ShapeBackgroundDrawable {
        AlwaysStatefulShapeDrawable(ShapeAppearance shapeAppearance) {
            super(shapeAppearance);
        }

        @Override
        public boolean isStateful() {
            return true;
        }
    }
}
