/*
 * View binding for a layout holding a SmartGridRecyclerView with ID gifsRecycler. inflate adds the
 * layout into a parent and binds against that parent, while bind looks up the recycler and fails
 * fast when it is absent.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.universallist.SmartGridRecyclerView;
import com.app.dream11Pro.R;

public final class GifGridBinding implements ViewBinding {
    public final SmartGridRecyclerView gifsRecycler;
    private final View rootView;

    private GifGridBinding(View view, SmartGridRecyclerView smartGridRecyclerView) {
        this.rootView = view;
        this.gifsRecycler = smartGridRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is inflated into the parent and attached to it, so the parent itself becomes the
     * binding's root. A null parent throws NullPointerException("parent") before anything is
     * inflated.
     */
    public static GifGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.gph_grid_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static GifGridBinding bind(View view) {
        int id = R.id.gifsRecycler;
        SmartGridRecyclerView smartGridRecyclerView = (SmartGridRecyclerView) view.findViewById(id);
        if (smartGridRecyclerView != null) {
            return new GifGridBinding(view, smartGridRecyclerView);
        }
        // The message names the missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
