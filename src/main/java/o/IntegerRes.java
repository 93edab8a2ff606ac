/*
 * Builds providers that each create a LinearLayoutManager for a RecyclerView, using an orientation
 * and reverse-layout flag fixed when the provider is made. create delegates to Factory.provide,
 * whose anonymous provider captures both values and reads the context from the RecyclerView only
 * when create is called.
 */
package o;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class IntegerRes {
    public static final LayoutManagerProvider create(int orientation, boolean reverseLayout) {
        return Factory.provide(orientation, reverseLayout);
    }

    public static final class Factory {
        public static LayoutManagerProvider provide(int orientation, boolean reverseLayout) {
            return new LayoutManagerProvider() {
                @Override
                public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                    // Rejects a null RecyclerView before its context is read.
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    return new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
                }
            };
        }
    }

    public interface LayoutManagerProvider {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
