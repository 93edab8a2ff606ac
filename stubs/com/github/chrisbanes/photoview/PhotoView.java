// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served on JitPack only): a plain
// ImageView without pinch zoom, so the full-screen image layout inflates and shows its picture.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
