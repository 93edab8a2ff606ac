// Stand-in for the GIPHY UI SDK's GifView (com.giphy.sdk:ui), which no registry here serves: a plain
// image view, so that the layouts and bindings that hold one inflate and bind. It keeps the media it is
// given and tells onMediaChanged, but loads no GIFs.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.giphy.sdk.core.models.Media;

public class GifView extends AppCompatImageView {
    private Media media;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
        onMediaChanged();
    }

    public void onMediaChanged() {
    }
}
