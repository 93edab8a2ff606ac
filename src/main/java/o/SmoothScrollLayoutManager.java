/*
 * Linear layout manager whose smoothScrollToPosition uses a SpeedAdjustedScroller, so smooth
 * scrolls started through it run at that scroller's speed instead of the default one.
 */
package o;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is built for each call and aimed at the requested position.
        RecyclerView.SmoothScroller speedAdjustedScroller = new SpeedAdjustedScroller(recyclerView.getContext());
        speedAdjustedScroller.setTargetPosition(position);
        startSmoothScroll(speedAdjustedScroller);
    }
}
