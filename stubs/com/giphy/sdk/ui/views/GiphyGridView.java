// Stand-in for the GIPHY UI SDK's GiphyGridView (not served): a plain frame that keeps the callbacks,
// loading provider, span count and content it is given; it searches and shows no GIFs.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.giphy.sdk.ui.pagination.GPHContent;

import o.GifLoadingProvider;

public class GiphyGridView extends FrameLayout {
    private GPHGridCallback callback;
    private GPHSearchGridCallback searchCallback;
    private GifLoadingProvider loadingProvider;
    private int spanCount;
    private GPHContent content;

    public GiphyGridView(Context context) {
        super(context);
    }

    public GiphyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPHGridCallback getCallback() {
        return callback;
    }

    public void setCallback(GPHGridCallback callback) {
        this.callback = callback;
    }

    public GPHSearchGridCallback getSearchCallback() {
        return searchCallback;
    }

    public void setSearchCallback(GPHSearchGridCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    public GifLoadingProvider getGiphyLoadingProvider() {
        return loadingProvider;
    }

    public void setGiphyLoadingProvider(GifLoadingProvider loadingProvider) {
        this.loadingProvider = loadingProvider;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public GPHContent getContent() {
        return content;
    }

    /**
     * Storing the content starts no load, so the callback never hears contentDidUpdate; the SDK's
     * grid loads the content and reports its results through it.
     */
    public void setContent(GPHContent content) {
        this.content = content;
    }
}
