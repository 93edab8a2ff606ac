/*
 * Renders a list of reactions as fixed-size ReactionView children that overlap one another.
 * setTopReactionList stores the list and hands it to addReactions, which clears the existing
 * children, adds one view per reaction and then makes the layout visible. A null list removes
 * every child and hides the layout. The dp sizes are converted to pixels against the current
 * context on each rebuild.
 */
package com.app.dream11.social.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.app.dream11.reaction.views.ReactionView;
import com.app.dream11Pro.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import o.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import o.Reaction;
import kotlin.Unit;

public final class TopReactionListLayout extends LinearLayout {

    /**
     * Last list passed to setTopReactionList; null means there is nothing to draw.
     */
    private List<Reaction> values;

    /**
     * A null list clears all views and hides the layout; a non-null list is drawn and the layout
     * is made visible again.
     */
    public final void setTopReactionList(List<Reaction> list) {
        this.values = list;
        if (list != null) {
            this.addReactions(list);
        }

        List<Reaction> list2 = this.values;
        // Unit.INSTANCE when a list was drawn and null otherwise; the null case selects the
        // clear-and-hide branch below.
        Unit result;
        if (list2 != null) {
            this.addReactions(list2);
            this.setVisibility(View.VISIBLE);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            this.removeAllViews();
            // GONE rather than INVISIBLE, so the empty layout takes no space in its parent.
            this.setVisibility(View.GONE);
        }
    }

    public TopReactionListLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Inflation from XML goes through this constructor; attr is checked non-null, so passing null
     * throws.
     */
    public TopReactionListLayout(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attr, "attr");
    }

    private final void addReactions(List<Reaction> reactionList) {
        // Clearing first makes every call a full rebuild, so repeated calls never stack duplicate
        // views.
        this.removeAllViews();
        // Each reaction is a 24 dp square with 4 dp padding and an 8 dp overlap. At a density of
        // 2.0 these become 48, 8 and 16 px, truncated by the int cast.
        int size = (int) DimensionUtils.dpToPx(this.getContext(), 24.0F);
        int imageMargin = (int) DimensionUtils.dpToPx(this.getContext(), 4.0F);
        int imageOverlapMargin = (int) DimensionUtils.dpToPx(this.getContext(), 8.0F);
        int index = 0;

        for (Object item : reactionList) {
            // index goes negative only if the counter wraps past Integer.MAX_VALUE, and in that
            // case the Kotlin runtime throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Reaction reaction = (Reaction) item;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ReactionView reactionView = new ReactionView(context, reaction);
            // This resolves to LinearLayout.LayoutParams, a subclass of MarginLayoutParams, so the
            // casts below hold and all name the same object.
            ViewGroup.LayoutParams params = new LayoutParams(size, size);
            LayoutParams
                    linearParams = (LayoutParams) params;
            reactionView.setLayoutParams((android.view.ViewGroup.LayoutParams) params);
            reactionView.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.drawable_top_reaction_background));
            reactionView.setPadding(imageMargin, imageMargin, imageMargin, imageMargin);
            // Every reaction after the first overlaps the previous one
            if (index > 0) {
                MarginLayoutParams marginParams = (MarginLayoutParams) linearParams;
                // The negative start margin pulls each later view 8 dp back over the previous one.
                // With 24 dp views, each extra reaction adds 16 dp of width: three reactions span
                // 24 + 16 + 16 = 56 dp.
                marginParams.setMarginStart(0 - imageOverlapMargin);
            }

            this.addView((View) reactionView);
            ++index;
        }

    }
}
