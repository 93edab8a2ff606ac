/*
 * Adapter that shows exactly one item, whose layout type is fixed at construction, and binds no
 * data to its holder.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class LayoutTypeAdapter extends BaseAdapter {

    private int layoutType;

    public LayoutTypeAdapter(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
    }

    @Override
    public int getItemLayoutType(int position) {
        return layoutType;
    }

    @Override
    public int getCount() {
        // Every position is 0, so getItemLayoutType always returns the constructor value.
        return 1;
    }
}
