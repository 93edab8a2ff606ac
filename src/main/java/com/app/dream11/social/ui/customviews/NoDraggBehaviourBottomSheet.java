/*
 * Every touch and nested-scroll hook of BottomSheetBehavior answers false, so CoordinatorLayout
 * never routes a drag, or a fling of the sheet's content, to the behaviour. setState and the rest
 * of the parent still work.
 */
package com.app.dream11.social.ui.customviews;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom-sheet behaviour that the user cannot drag (BaseBottomSheetDialog sets it on sheets that
 * turn dragging off): it takes no touch, so the sheet moves only when the code moves it.
 */
public class NoDraggBehaviourBottomSheet<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Hides the parent's static from and returns the behaviour already set on the view's layout
     * params, not a new one.
     */
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        return BottomSheetBehavior.from(view);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return false;
    }
}
