/*
 * RecyclerView asks getItemViewType for a position, which returns the subclass's layout id.
 * onCreateViewHolder then receives that id as its view type and inflates it, and onBindViewHolder
 * passes the holder to onBindVH. Rows of the same layout share recycled holders.
 */
package com.garmeza.androidhelpers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView adapter base: each position names the layout it shows (the layout id is
 * the view type), rows are inflated through data binding where the layout has a binding, and
 * subclasses give only the count, the layout of a position and how to bind it.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    /** A row: its view and, for a data-binding layout, its binding (else null). */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewHolder(@NonNull View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Cast to the layout's generated binding class; null for a plain layout.
         */
        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /** The layout resource shown at this position. */
    public abstract int getItemLayoutType(int position);

    public abstract void onBindVH(ViewHolder holder, int position);

    public abstract int getCount();

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // For a layout without data binding, DataBindingUtil gives null; the row is then inflated
        // plainly and the holder carries a null binding, which onBindVH must allow for.
        // attachToParent is false because RecyclerView adds the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        View view = binding != null ? binding.getRoot() : inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindVH(holder, position);
    }
}
