// Stand-in for the GIPHY UI SDK's GPHVideoPlayerView (com.giphy.sdk:ui), which no registry here serves:
// an empty frame, so that the video attribution layout and its binding inflate. It plays nothing.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GPHVideoPlayerView extends FrameLayout {

    public GPHVideoPlayerView(Context context) {
        super(context);
    }

    public GPHVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPHVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
