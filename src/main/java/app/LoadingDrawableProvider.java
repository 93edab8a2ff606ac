package app;

import android.graphics.drawable.Drawable;

/**
 * Supplies a loading drawable for a given index. The valid index range is up to the
 * implementation.
 */
public interface LoadingDrawableProvider
{
    Drawable getLoadingDrawable(final int index);
}
