/*
 * Shows a GIF through the Giphy GifView base class and keeps a separate GPHMediaActionsView
 * pointed at whatever media this view currently holds. Every constructor ends in the
 * three-argument one, which creates a default actions view with an empty actions array.
 * setMediaActionsView can swap that view for a caller's own, and onMediaChanged forwards the
 * current media to it.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.giphy.sdk.ui.views.GPHActions;
import com.giphy.sdk.ui.views.GPHMediaActionsView;
import com.giphy.sdk.ui.views.GifView;

import kotlin.jvm.internal.Intrinsics;

public final class Dream11GPHMediaView extends GifView {

    /**
     * Never null: the three-argument constructor fills it, and the setter rejects null.
     */
    private GPHMediaActionsView mediaActionsView;

    public Dream11GPHMediaView(Context context) {
        this(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public Dream11GPHMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public Dream11GPHMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.mediaActionsView = new GPHMediaActionsView(context, new GPHActions[0]);
    }

    /**
     * Bits in i pick defaults, so 6 (2|4) means attrs becomes null and defStyleAttr becomes 0.
     */
    public Dream11GPHMediaView(Context context, AttributeSet attrs, int defStyleAttr, int i) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setMediaActionsView(GPHMediaActionsView gPHMediaActionsView) {
        Intrinsics.checkNotNullParameter(gPHMediaActionsView, "<set-?>");
        this.mediaActionsView = gPHMediaActionsView;
    }

    @Override
    public void onMediaChanged() {
        this.mediaActionsView.setMedia(getMedia());
    }
}
