package com.lib.dreampay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * The view binding of the UPI-ID option on the UPI app list (layout layout_upi_collect_section):
 * the button that opens the UPI-ID screen (id input_vpa) and its health banner.
 */
public final class UpiCollectSectionBinding implements ViewBinding {
    private final View rootView;
    public final View collectButton;
    public final UpiHealthSectionBinding healthSection;

    private UpiCollectSectionBinding(View rootView, View collectButton, UpiHealthSectionBinding healthSection) {
        this.rootView = rootView;
        this.collectButton = collectButton;
        this.healthSection = healthSection;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpiCollectSectionBinding bind(@NonNull View rootView) {
        int id = R.id.input_vpa;
        View button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.health_section;
            View health = ViewBindings.findChildViewById(rootView, id);
            if (health != null) {
                return new UpiCollectSectionBinding(rootView, button, UpiHealthSectionBinding.bind(health));
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
