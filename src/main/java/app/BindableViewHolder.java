/*
 * Base RecyclerView view holder whose subclasses attach and detach item data through bind and
 * unbind.
 */
package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public BindableViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNull(view, "itemView");
    }

    public abstract void bind(Object obj);

    public abstract void unbind();

    /**
     * The default rejects a null callback, never invokes it, and reports false.
     */
    public boolean handleLoad(LoadCallback<LoadedItem> onLoad) {
        Intrinsics.checkNotNull(onLoad, "onLoad");
        return false;
    }
}
