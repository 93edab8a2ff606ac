package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import databinding.RootOnlyBinding;

/**
 * The binding of layout view_popup_menu_bottom_sheet (PopupMenuBottomSheet): the list of menu
 * items; no variable is bound.
 */
public class PopupMenuBinding extends RootOnlyBinding {
    public final RecyclerView recyclerView;

    public PopupMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(com.app.dream11Pro.R.id.recycler_view);
    }
}
