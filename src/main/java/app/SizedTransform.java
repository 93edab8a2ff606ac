package app;

import android.content.Context;

/**
 * Gives back the holder for the resized resource for the requested width and height.
 */
public interface SizedTransform<T> extends KeyedItem {
    ResourceHolder<T> transform(Context context, ResourceHolder<T> resource, int width, int height);
}
