/*
 * Wraps an immutable list of items so it can be stored in an Android Bundle under one key and
 * restored from it. toBundle writes only items whose tag is null, so tagged items are lost on a
 * round trip. readFromBundle treats a missing list as empty.
 */
package o;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class ItemListBundle implements BundleConvertible {
    public static final ItemListBundle EMPTY = new ItemListBundle(ImmutableList.of());
    public final ImmutableList<ListItem> items;

    static {
        // Creator that reads an ItemListBundle back from a Bundle
        BundleConvertible.Creator creator = bundle -> readFromBundle(bundle);
    }

    public ItemListBundle(List<ListItem> list) {
        // copyOf takes a snapshot, so later changes to the caller's list don't show up in items.
        this.items = ImmutableList.copyOf(list);
    }

    @Override // o.BundleConvertible
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(keyFor(0), BundleListUtil.toBundleArrayList(filterItems(this.items)));
        return bundle;
    }

    private static final ItemListBundle readFromBundle(Bundle bundle) {
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(keyFor(0));
        return new ItemListBundle(parcelableArrayList == null ? ImmutableList.of() : BundleListUtil.fromBundleList(ListItem.CREATOR, parcelableArrayList));
    }

    private static String keyFor(int i) {
        // Builds a radix-36 key, so index 0 gives "0". toBundle and readFromBundle must pass the
        // same index or the read finds nothing.
        return Integer.toString(i, 36);
    }

    private static ImmutableList<ListItem> filterItems(List<ListItem> list) {
        ImmutableList.Builder<ListItem> builder = ImmutableList.builder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).tag == null) {
                builder.add(list.get(i));
            }
        }
        return builder.build();
    }

    public static ItemListBundle fromBundle(Bundle bundle) {
        return readFromBundle(bundle);
    }
}
