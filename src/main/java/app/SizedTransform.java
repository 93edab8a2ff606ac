/*
 * Glide transformation that is also a cache Key and is given the target width and height.
 */
package app;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface SizedTransform<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
