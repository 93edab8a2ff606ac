/*
 * Adds nothing to AppCompatImageView: its three constructors pass straight through, covering
 * creation in code, inflation from a layout, and inflation with a default style attribute.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The player image of the team preview (o.PreviewPlayerBinding's teamPreviewImage), a plain image
 * view as far as any file uses it.
 */
public class TeamPreviewImageView extends AppCompatImageView {
    public TeamPreviewImageView(Context context) {
        super(context);
    }

    public TeamPreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeamPreviewImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
