/*
 * Adds one typed view reference, the paged recycler view, to the root-only binding base; a
 * subclass passes that view to the constructor, and it is never reassigned afterwards.
 */
package shared;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.core.ui.PaginationRecyclerView;

import databinding.RootOnlyBinding;

/** The binding base of the reactors' list page (ChatReactionListingFragment): its paged list. */
public abstract class ChatReactionListingBinding extends RootOnlyBinding {
    public final PaginationRecyclerView recyclerView;

    protected ChatReactionListingBinding(DataBindingComponent bindingComponent, View root, PaginationRecyclerView recyclerView) {
        super(bindingComponent, root);
        this.recyclerView = recyclerView;
    }
}
