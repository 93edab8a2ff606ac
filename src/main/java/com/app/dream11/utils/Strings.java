/*
 * Each constant holds only a string resource id; get asks the given feature to turn that id into
 * text on every call.
 */
package com.app.dream11.utils;

import com.app.dream11.R;

import o.AnalyticsFeature;

/** Texts that the features show, read through the feature's string lookup. */
public enum Strings {
    DefaultError(R.string.something_went_wrong);

    private final int resId;

    Strings(int resId) {
        this.resId = resId;
    }

    public String get(AnalyticsFeature feature) {
        return feature.getStringById(resId);
    }
}
