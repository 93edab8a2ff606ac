/*
 * Static helpers that change how accessibility services see a single View. One hides the view and
 * its whole subtree, one moves accessibility focus to it and announces it as selected, and one
 * installs a compat delegate. Each checks its receiver for null first, and none of them keeps
 * state.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

public final class AccessibilityExtensions {
    public static final void hideFromAccessibility(View $this$hideFromAccessibility) {
        Intrinsics.checkNotNullParameter($this$hideFromAccessibility, "<this>");
        // 4 = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        $this$hideFromAccessibility.setImportantForAccessibility(4);
    }

    /**
     * Focus is requested before the selection event is sent, and the same view is returned so
     * calls can be chained.
     */
    public static final View focusForAccessibility(View $this$focusForAccessibility) {
        Intrinsics.checkNotNullParameter($this$focusForAccessibility, "<this>");
        // 64 = ACTION_ACCESSIBILITY_FOCUS, 4 = TYPE_VIEW_SELECTED
        $this$focusForAccessibility.performAccessibilityAction(64, null);
        $this$focusForAccessibility.sendAccessibilityEvent(4);
        return $this$focusForAccessibility;
    }

    public static final void setAccessibilityDelegate(View $this$setAccessibilityDelegate, AccessibilityDelegateCompat delegate) {
        Intrinsics.checkNotNullParameter($this$setAccessibilityDelegate, "<this>");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // Going through ViewCompat lets an AccessibilityDelegateCompat be attached to a platform
        // View.
        ViewCompat.setAccessibilityDelegate($this$setAccessibilityDelegate, delegate);
    }
}
