/*
 * Turns a view click into a call to the static CollapseTarget.onCollapseClick, passing the target
 * captured at construction.
 */
package o;

import android.view.View;

public final class CollapseIconClickListener
implements View.OnClickListener {
    public final CollapseTarget wrapper;

    public CollapseIconClickListener(CollapseTarget collapseTarget) {
        this.wrapper = collapseTarget;
    }

    @Override
    public final void onClick(View view) {
        CollapseTarget.onCollapseClick(this.wrapper);
    }
}
