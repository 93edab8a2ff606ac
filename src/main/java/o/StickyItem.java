/*
 * An adapter item that reports sticky level one at every position and passes its int and view
 * model straight to AdapterItem.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public final class StickyItem<VM> extends AdapterItem<VM> {
    @Override
    public BaseAdapter.StickyLevel getStickyLevel(int i) {
        return BaseAdapter.StickyLevel.LEVEL_1;
    }

    public StickyItem(int i, VM vm) {
        super(i, vm);
    }
}
