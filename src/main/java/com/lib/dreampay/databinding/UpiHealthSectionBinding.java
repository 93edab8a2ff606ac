package com.lib.dreampay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * The view binding of the UPI collect option's health banner (layout layout_upi_health_section):
 * its container, text and icon.
 */
public final class UpiHealthSectionBinding implements ViewBinding {
    private final View rootView;
    public final View healthContainer;
    public final TextView healthText;
    public final ImageView healthIcon;

    private UpiHealthSectionBinding(View rootView, View healthContainer, TextView healthText, ImageView healthIcon) {
        this.rootView = rootView;
        this.healthContainer = healthContainer;
        this.healthText = healthText;
        this.healthIcon = healthIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpiHealthSectionBinding bind(@NonNull View rootView) {
        int id = R.id.health_text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            id = R.id.health_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                return new UpiHealthSectionBinding(rootView, rootView, text, icon);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
