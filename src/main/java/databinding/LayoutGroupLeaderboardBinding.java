/*
 * Abstract binding that keeps four views, handed in by the implementation's constructor, as public
 * final fields, plus a bindable GroupLeaderboardVM field. The getter reads that field, while
 * writing it and any rebinding are left to setViewModel in the subclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

/**
 * The binding of layout layout_group_leaderboard, the group chat's leaderboard band; its
 * implementation is o.GroupLeaderboardBinding.
 */
public abstract class LayoutGroupLeaderboardBinding extends ViewDataBinding {
    public final View primaryClickView;
    public final ConstraintLayout rootLayout;
    public final DreamRecyclerView entryPointBand;
    public final ImageView arrowIcon;

    @Bindable
    protected GroupLeaderboardVM viewModel;

    /**
     * The views are stored as given, with no null checks; the subclass must pass them already
     * resolved from the layout.
     */
    protected LayoutGroupLeaderboardBinding(Object bindingComponent, View root, int localFieldCount, View primaryClickView,
            ConstraintLayout rootLayout, DreamRecyclerView entryPointBand, ImageView arrowIcon) {
        super(bindingComponent, root, localFieldCount);
        this.primaryClickView = primaryClickView;
        this.rootLayout = rootLayout;
        this.entryPointBand = entryPointBand;
        this.arrowIcon = arrowIcon;
    }

    public GroupLeaderboardVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(GroupLeaderboardVM viewModel);
}
