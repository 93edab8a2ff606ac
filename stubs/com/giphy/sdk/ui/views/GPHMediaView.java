// Stand-in for the GIPHY UI SDK's GPHMediaView (com.giphy.sdk:ui), which no registry here serves: the
// SDK's GifView with nothing added, so that the media preview layout and its binding inflate.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class GPHMediaView extends GifView {

    public GPHMediaView(Context context) {
        super(context);
    }

    public GPHMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPHMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
