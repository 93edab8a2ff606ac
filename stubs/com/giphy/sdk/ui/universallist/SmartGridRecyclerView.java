// Stand-in for the GIPHY UI SDK's SmartGridRecyclerView (com.giphy.sdk:ui), which no registry here
// serves: a plain RecyclerView, so that the GIF grid layout and its binding inflate. It fetches nothing.
package com.giphy.sdk.ui.universallist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SmartGridRecyclerView extends RecyclerView {

    public SmartGridRecyclerView(Context context) {
        super(context);
    }

    public SmartGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartGridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
