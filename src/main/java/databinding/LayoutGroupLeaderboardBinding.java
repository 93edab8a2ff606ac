package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_group_leaderboard: no code looks up a view or sets a variable on it.
 */
public class LayoutGroupLeaderboardBinding extends RootOnlyBinding {
    public LayoutGroupLeaderboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
