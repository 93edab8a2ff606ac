/*
 * Static adapters that pass each binding call unchanged to a helper. All of them go to
 * common.BindingAdaptersKt except the tag, which goes to BindingAdapters. None keeps state, so
 * each behaves as its helper does.
 */
package o;

import android.view.View;
import android.widget.EditText;

import common.BindingAdaptersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The adapters of common/BindingAdapters.kt under the names that the chat bindings call them by.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** "android:visibility" from a Boolean: true shows the view, null and false hide it (GONE). */
    public static void setVisible(View view, Boolean visible) {
        BindingAdaptersKt.setVisibilityFromBoolean(view, visible);
    }

    /** "onClick": a click runs the action. */
    public static void onVoidCommand(View view, Function0<Unit> action) {
        // onVoidCommand and setOnClick both call setOnClickImage, so the two names behave the
        // same.
        BindingAdaptersKt.setOnClickImage(view, action);
    }

    /** "onFocusChange". */
    public static void onFocusListener(EditText view, View.OnFocusChangeListener listener) {
        BindingAdaptersKt.setOnFocusChange(view, listener);
    }

    /** The tag the in-app engagement SDK knows the view by, and the handler of its event. */
    public static void setTaggedViewEventHandler(View view, String tag, TaggedViewEventHandler handler) {
        // This call goes to BindingAdapters.setIxtelinTag, not to BindingAdaptersKt like the rest.
        BindingAdapters.setIxtelinTag(view, tag, handler);
    }

    /** "onClick" as the one-to-one window names it: a click runs the action. */
    public static void setOnClick(View view, Function0<Unit> action) {
        BindingAdaptersKt.setOnClickImage(view, action);
    }

    /** The h2h banner's background: a drawable resource (the score colours of H2hBannerVm.background). */
    public static void setBackgroundColor(View view, int backgroundRes) {
        // The int is a drawable resource id, set through the animated background-resource helper
        // rather than as a colour value.
        BindingAdaptersKt.setBackgroundResourceAnimated(view, backgroundRes);
    }

    /** "onRefresh": a pull to refresh runs the action. */
    public static void setOnRefresh(com.app.dream11.chat.ui.CustomSwipeToRefresh view, Function0<Unit> action) {
        // Only a CustomSwipeToRefresh is accepted here, while setRefreshing takes any
        // SwipeRefreshLayout.
        BindingAdaptersKt.setOnRefresh(view, action);
    }

    /** "refreshing": shows or hides the refresh spinner. */
    public static void setRefreshing(androidx.swiperefreshlayout.widget.SwipeRefreshLayout view, boolean refreshing) {
        BindingAdaptersKt.setRefreshingState(view, refreshing);
    }
}
