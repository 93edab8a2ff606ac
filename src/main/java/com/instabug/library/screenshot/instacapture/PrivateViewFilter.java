/*
 * Decides that a view is private by comparing its id with the ids of the private views held by
 * SettingsManager, which are read again on every call.
 */
package com.instabug.library.screenshot.instacapture;

import android.view.View;

import com.instabug.library.settings.SettingsManager;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/** Matches a view whose id equals the id of one of the private views. */
public final class PrivateViewFilter implements ViewFilter {
    /* An instance of PrivateViewFilter.*/
    public static final PrivateViewFilter INSTANCE = new PrivateViewFilter();

    private PrivateViewFilter() {
    }

    @Override
    public boolean matches(View view) {
        Collection<View> privateViews = SettingsManager.getInstance().getPrivateViews();
        Intrinsics.checkNotNullExpressionValue(privateViews, "getInstance()\n            .privateViews");
        boolean matched;
        if (!privateViews.isEmpty()) {
            Iterator<View> iterator = privateViews.iterator();

            while (iterator.hasNext()) {
                View privateView = iterator.next();
                // Matching is by id only, so any view that shares an id with a private view
                // matches, for example two views both left without an id. A null view and a null
                // entry also compare equal.
                Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
                Integer privateViewId = privateView != null ? Integer.valueOf(privateView.getId()) : null;
                if (Intrinsics.areEqual(viewId, privateViewId)) {
                    matched = true;
                    return matched;
                }
            }
        }

        // An empty private view collection never matches.
        matched = false;
        return matched;
    }
}
