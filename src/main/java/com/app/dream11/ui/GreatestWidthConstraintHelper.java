/*
 * Makes every view it references as wide as the widest of them, after ConstraintLayout has
 * measured them. That common width is capped at the container's max width minus this helper's left
 * and right padding. A TextView whose width changes and whose gravity is not 0 has its gravity set
 * again.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class GreatestWidthConstraintHelper extends ConstraintHelper {
    public GreatestWidthConstraintHelper(Context context) {
        this(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public GreatestWidthConstraintHelper(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public GreatestWidthConstraintHelper(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public GreatestWidthConstraintHelper(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Bits in defaultsMask pick defaults, so 6 (2|4) means a null attributeSet and a
        // defStyleAttr of 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void updatePostMeasure(final ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "container");
        int maxWidth = constraintLayout.getMaxWidth();
        // Despite its name, this holds the left and right padding added together.
        int paddingLeft = getPaddingLeft() + getPaddingRight();
        int count = this.mCount;
        int greatestWidth = 0;
        // mIds and mCount hold the helper's referenced view ids. With no references, greatestWidth
        // stays 0.
        for (int index = 0; index < count; index++) {
            ConstraintWidget viewWidget = constraintLayout.getViewWidget(constraintLayout.getViewById(this.mIds[index]));
            if (viewWidget.getWidth() > greatestWidth) {
                greatestWidth = viewWidget.getWidth();
            }
        }
        // Widths 80, 120 and 100 with maxWidth 400 and padding 10 + 10 give min(120, 380) = 120.
        // With maxWidth 100 the result is 80.
        int fitWidth = RangesKt.coerceAtMost(greatestWidth, maxWidth - paddingLeft);
        int viewCount = this.mCount;
        for (int index = 0; index < viewCount; index++) {
            final View viewById = constraintLayout.getViewById(this.mIds[index]);
            ConstraintWidget viewWidget2 = constraintLayout.getViewWidget(viewById);
            // Widgets already at the target width are left alone, along with their text.
            if (viewWidget2.getWidth() != fitWidth) {
                viewWidget2.setWidth(fitWidth);
                if (viewById instanceof TextView) {
                    final TextView textView = (TextView) viewById;
                    // Re-applying the gravity forces the text to be laid out for the new width
                    if (textView.getGravity() != 0) {
                        final int gravity = textView.getGravity();
                        textView.setGravity(0);
                        textView.setGravity(gravity);
                    }
                }
            }
        }
    }
}
