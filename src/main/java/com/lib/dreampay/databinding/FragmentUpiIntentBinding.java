package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * The view binding of the UPI app list (layout fragment_upi_intent): the UPI-ID option's section
 * and layout, and the list of UPI apps.
 */
public final class FragmentUpiIntentBinding implements ViewBinding {
    private final View rootView;
    public final UpiCollectSectionBinding section;
    public final View collectLayout;
    public final RecyclerView appsRecycler;

    private FragmentUpiIntentBinding(View rootView, UpiCollectSectionBinding section, View collectLayout,
            RecyclerView appsRecycler) {
        this.rootView = rootView;
        this.section = section;
        this.collectLayout = collectLayout;
        this.appsRecycler = appsRecycler;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpiIntentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_upi_intent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpiIntentBinding bind(@NonNull View rootView) {
        int id = R.id.section;
        View section = ViewBindings.findChildViewById(rootView, id);
        if (section != null) {
            id = R.id.collect_layout;
            View collectLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectLayout != null) {
                id = R.id.apps_recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    return new FragmentUpiIntentBinding(rootView, UpiCollectSectionBinding.bind(section), collectLayout,
                            recycler);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
