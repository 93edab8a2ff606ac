/*
 * A ViewPager whose swiping can be switched off, either with a boolean XML attribute or with
 * setSwipeable. While it is off, both touch methods return false without calling the parent, so
 * the pager never takes a drag.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import o.Styleables;

public final class DreamViewPager extends EventsViewPager {
    /**
     * Starts as true, so swiping is on when the XML attribute is missing or the one-argument
     * constructor is used.
     */
    private boolean swipeEnabled = true;

    public DreamViewPager(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public DreamViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        TypedArray array = context.obtainStyledAttributes(attributeSet, Styleables.styleable.DreamViewPager);
        // The array is recycled in finally even if reading the attribute throws.
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr…styleable.DreamViewPager)");
        try {
            swipeEnabled = array.getBoolean(0, true);
        } finally {
            array.recycle();
        }
    }

    public final void setSwipeable(boolean swipeable) {
        // Takes effect from the next touch event; it is read on every event.
        swipeEnabled = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Returning false here leaves the event for the child views.
        return swipeEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return swipeEnabled ? super.onTouchEvent(event) : false;
    }
}
