/*
 * Gives every item in a RecyclerView the same fixed bottom offset and leaves its other offsets as
 * they are passed in.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int bottomSpace;

    public BottomSpaceItemDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(android.graphics.Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.bottom = this.bottomSpace;
    }
}
