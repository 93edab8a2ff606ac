/*
 * Sends every click to the static u1.ah$a call and ignores which view was clicked.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.u1;

public final class LayerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        u1.ah$a();
    }
}
