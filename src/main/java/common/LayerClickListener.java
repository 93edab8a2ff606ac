/*
 * Forwards every click to s1.valueOf with the s1 given at construction, ignoring which View was
 * clicked.
 */
package common;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.s1;

public final class LayerClickListener implements View.OnClickListener
{
    public final s1 layer;
    
    public LayerClickListener(final s1 layer) {
        this.layer = layer;
    }
    
    @Override
    public final void onClick(final View view) {
        s1.valueOf(this.layer);
    }
}
