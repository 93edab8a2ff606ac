/*
 * Passes the component and root to RootOnlyBinding and declares no fields, variables or bind
 * logic.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout layout_group_leaderboard_empty_state: no code looks up a view or sets a variable on it.
 */
public class LayoutGroupLeaderboardEmptyStateBinding extends RootOnlyBinding {
    public LayoutGroupLeaderboardEmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
