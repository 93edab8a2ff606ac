package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_group_leaderboard_single_row: no code looks up a view or sets a variable on it.
 */
public class LayoutGroupLeaderboardSingleRowBinding extends RootOnlyBinding {
    public LayoutGroupLeaderboardSingleRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
