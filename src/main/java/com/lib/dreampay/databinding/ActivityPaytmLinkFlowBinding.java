package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

import support.ToolbarLayoutBinding;

/**
 * The view binding of the wallet-link and pay-later flows' screen (layout activity_paytm_link_flow):
 * its toolbar and the container of the step's fragment.
 */
public final class ActivityPaytmLinkFlowBinding implements ViewBinding {
    private final View rootView;
    public final ToolbarLayoutBinding toolbarLayout;
    public final FrameLayout fragmentContainer;

    private ActivityPaytmLinkFlowBinding(View rootView, ToolbarLayoutBinding toolbarLayout, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaytmLinkFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_paytm_link_flow, null, false));
    }

    @NonNull
    public static ActivityPaytmLinkFlowBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar_layout;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.fragment_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                return new ActivityPaytmLinkFlowBinding(rootView, ToolbarLayoutBinding.bind(toolbar), container);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
