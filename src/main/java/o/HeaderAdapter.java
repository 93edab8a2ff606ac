/*
 * RecyclerView adapter with a single item: a centered, all-caps TextView that shows headerText.
 * onCreateViewHolder reads headerHeight for both the text size and the view height, so it must be
 * set before views are created. headerText is read only when the item is bound, and changing
 * either field does not trigger a rebind here.
 */
package o;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter that allocates space for the screen header.
 */
public final class HeaderAdapter extends RecyclerView.Adapter {
    public final HeaderConfig config;

    /**
     * Text to display in the header.
     */
    public String headerText;

    /**
     * Height of the header view.
     */
    public int headerHeight;

    public HeaderAdapter(HeaderConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.headerText = "";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TextView view = new TextView(parent.getContext());
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text is 35% of the header height in raw
        // pixels. For example, headerHeight 100 gives 35px text.
        view.setTextSize(0, (float)(headerHeight * 0.35));
        view.setGravity(Gravity.CENTER);
        view.setAllCaps(true);
        view.setTypeface(config.getTypefaceProvider().getTypeface());
        // -2 is WRAP_CONTENT for the width. The height is fixed at headerHeight, so a height of 0
        // collapses the header.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, headerHeight);
        Intrinsics.checkNotNullExpressionValue(layoutParams, "layoutParams");
        LayoutHelper layoutHelper = LayoutHelper.INSTANCE;
        view.setLayoutParams(layoutParams);
        final HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
        return headerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder header = (HeaderViewHolder) holder;
        Intrinsics.checkNotNullParameter(header, "holder");
        // The field is read at bind time, so a new headerText appears only after the item is
        // rebound, for example through notifyItemChanged(0).
        String headerText = this.headerText;
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        TextView textView = header.textView;
        if (textView != null) {
            textView.setText(headerText);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, the header, so onBindViewHolder ignores position.
        return 1;
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The cast relies on the view being the TextView created in onCreateViewHolder.
            this.textView = (TextView) view;
        }
    }
}
