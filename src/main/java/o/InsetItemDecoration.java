package o;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemDecoration that adds a right offset to every item and a left offset to the first item.
 */
public final class InsetItemDecoration extends RecyclerView.ItemDecoration {
    public final int inset;

    public InsetItemDecoration(int inset) {
        this.inset = inset;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        // Every item gets a right inset, and only adapter position 0 also gets a left one, so gaps
        // between items are not doubled.
        outRect.right = inset;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = inset;
        }
    }
}
