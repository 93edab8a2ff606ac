/*
 * Shows a list of BulletPoint items in a RecyclerView. RecyclerView calls onCreateViewHolder,
 * which inflates the bullet layout and wraps it in a holder that keeps its binding. It then calls
 * onBindViewHolder, which looks up the item at that position and has the holder set its text and
 * icon visibility. The list is kept by reference, so the item count follows whatever the caller's
 * list currently holds.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BulletPointAdapter extends RecyclerView.Adapter<BulletPointAdapter.BulletPointViewHolder> {
    private final ArrayList<BulletPoint> bulletPoints;

    public BulletPointAdapter(ArrayList<BulletPoint> pointersList) {
        super();
        Intrinsics.checkNotNullParameter(pointersList, "pointersList");
        this.bulletPoints = pointersList;
    }

    @Override
    public BulletPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BulletPointViewHolder holder, int position) {
        bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return bulletPoints.size();
    }

    public BulletPointViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_consent_bullet_pointers, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n            .inflate(R.layout.view_consent_bullet_pointers, parent, false)");
        return new BulletPointViewHolder(view);
    }

    public void bind(BulletPointViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie in 0..size-1; otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        BulletPoint bulletPoint = bulletPoints.get(position);
        Intrinsics.checkNotNullExpressionValue(bulletPoint, "pointersList[position]");
        holder.bind(bulletPoint);
    }

    public final class BulletPointViewHolder extends RecyclerView.ViewHolder {
        private BulletPointBinding binding;

        public BulletPointViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(BulletPointAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            BulletPointBinding bind = BulletPointBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
            this.binding = bind;
        }

        public final void bind(BulletPoint bulletPoint) {
            Intrinsics.checkNotNullParameter(bulletPoint, "bulletPoint");
            binding.text.setText(bulletPoint.text());
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon takes no space in the row.
            binding.icon.setVisibility(bulletPoint.isVisible() ? 0 : 8);
        }
    }
}
