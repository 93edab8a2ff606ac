/*
 * Data-binding adapter for the "layoutManager" attribute. It asks the provider to build a layout
 * manager for the given RecyclerView and installs it. Both arguments must be non-null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class MenuRes {
    @BindingAdapter({"layoutManager"})
    public static final void bindLayoutManager(RecyclerView recyclerView, IntegerRes.LayoutManagerProvider layoutManagerFactory) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(layoutManagerFactory, "layoutManagerFactory");
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }
}
