package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

import support.ToolbarLayoutBinding;

/**
 * The view binding of the UPI options screen (layout activity_upi_options): its toolbar, the
 * progress bar, the no-UPI view and the container of the UPI fragments.
 */
public final class ActivityUpiOptionsBinding implements ViewBinding {
    private final View rootView;
    public final ToolbarLayoutBinding toolbarLayout;
    public final ProgressBar progressBar;
    public final View noUpiView;
    public final FrameLayout fragmentContainer;

    private ActivityUpiOptionsBinding(View rootView, ToolbarLayoutBinding toolbarLayout, ProgressBar progressBar,
            View noUpiView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.progressBar = progressBar;
        this.noUpiView = noUpiView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpiOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_upi_options, null, false));
    }

    @NonNull
    public static ActivityUpiOptionsBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar_layout;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.no_upi_view;
                View noUpiView = ViewBindings.findChildViewById(rootView, id);
                if (noUpiView != null) {
                    id = R.id.fragment_container;
                    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                    if (container != null) {
                        return new ActivityUpiOptionsBinding(rootView, ToolbarLayoutBinding.bind(toolbar), progressBar,
                                noUpiView, container);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
