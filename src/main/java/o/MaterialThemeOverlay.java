/*
 * Wraps a view's context in the theme overlay named by materialThemeOverlay, read from the view's
 * attributes and its default style. wrap asks getOverlayId for the overlay and getBaseThemeId for
 * a theme set on the view itself, then lays that theme over the overlay. Both helpers read a
 * TypedArray, take 0 to mean no resource, and recycle the array.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class MaterialThemeOverlay {
    /**
     * Both attributes are read in one call; position 0 is the first entry and position 1 the
     * material theme attribute, matching the indexes read in getBaseThemeId.
     */
    private static final int[] THEME_ATTRS = {16842752, com.google.android.material.R.attr.theme};
    private static final int[] OVERLAY_ATTRS = {com.google.android.material.R.attr.materialThemeOverlay};

    /**
     * This returns the context unchanged when no overlay is set, or when the context is already
     * themed with that overlay. Otherwise it wraps the context in the overlay.
     */
    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int overlayId = getOverlayId(context, attributeSet, defStyleAttr, defStyleRes);
        boolean shouldWrap = true;
        // Comparing resource ids keeps a context that is already wrapped in the same overlay from
        // being wrapped again.
        boolean alreadyThemed = (context instanceof androidx.appcompat.view.ContextThemeWrapper) && ((androidx.appcompat.view.ContextThemeWrapper) context).getThemeResId() == overlayId;
        if (overlayId == 0 || alreadyThemed) {
            shouldWrap = false;
        }
        Context result = context;
        if (shouldWrap) {
            androidx.appcompat.view.ContextThemeWrapper contextThemeWrapper = new androidx.appcompat.view.ContextThemeWrapper(context, overlayId);
            // Read from the original context and attributes with no default style, so only a theme
            // set on the view applies.
            int baseThemeId = getBaseThemeId(context, attributeSet);
            if (baseThemeId != 0) {
                // The base theme is applied with force true, so its values win over the overlay's
                // where both set the same attribute.
                contextThemeWrapper.getTheme().applyStyle(baseThemeId, true);
            }
            result = contextThemeWrapper;
        }
        return result;
    }

    private static int getBaseThemeId(Context context, AttributeSet attributeSet) {
        // Index 0 is preferred. Index 1 is used only when index 0 is absent. Zero means that
        // neither is set.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId = attributes.getResourceId(0, 0);
        int resourceId2 = attributes.getResourceId(1, 0);
        // The TypedArray is recycled before returning, because it comes from a shared pool.
        attributes.recycle();
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    private static int getOverlayId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // The default style attribute and resource are honored here, so an overlay given only in a
        // style is still found.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return resourceId;
    }
}
