/*
 * Forwards every click on a view to the static Instrument method of n, passing the layer given at
 * construction.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.n;

public final class LayerClickListener implements View.OnClickListener {
    public final n layer;

    public LayerClickListener(n nVar) {
        this.layer = nVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        n.Instrument(this.layer);
    }
}
