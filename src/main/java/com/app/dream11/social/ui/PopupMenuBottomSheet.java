/*
 * Shows a list of generic items inside a bottom sheet dialog. onCreateView inflates the layout
 * through data binding, setItems builds a binding adapter from the list and its ItemBinding, and
 * onViewCreated gives the layout's RecyclerView a linear layout manager and that adapter. setItems
 * has to run before onViewCreated, because the adapter field is read only there; without it the
 * RecyclerView gets a null adapter and shows no items.
 */
package com.app.dream11.social.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.core.layoutmanagers.Dream11NPALinearLayoutManager;
import com.app.dream11Pro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import o.PopupMenuBinding;

/**
 * A popup menu implemented as a bottom sheet
 */
public class PopupMenuBottomSheet<T> extends BottomSheetDialogFragment {

    private PopupMenuBinding binding;
    private BindingRecyclerViewAdapter<T> adapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_popup_menu_bottom_sheet, container, false);
        return binding != null ? binding.getRoot() : null;
    }

    /**
     * You must call this method to populate the bottom sheet
     *
     * @param items - a list of items to be displayed
     * @param itemBinding - An ItemBinding instance.
     */
    public final void setItems(
            List<? extends T> items, ItemBinding<T> itemBinding
    ) {
        Intrinsics.checkNotNullParameter(items, "list");
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        // Each call builds a new adapter, so items from an earlier call are replaced, not merged.
        // A call made after onViewCreated is never seen, because the RecyclerView keeps the
        // adapter it was first given.
        adapter = new BindingRecyclerViewAdapter<>();
        adapter.setItems((List<T>) items);
        adapter.setItemBinding(itemBinding);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        if (binding != null) {
            if (binding.recyclerView != null) {
                binding.recyclerView.setLayoutManager(
                        new Dream11NPALinearLayoutManager(
                                getContext()));
            }
        }
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setAdapter(adapter);
        }
    }

}
