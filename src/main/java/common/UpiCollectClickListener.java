/*
 * Click listener bound to one UPICollectFragment that forwards every click to the fragment's
 * static handleClick, ignoring which view was clicked.
 */
package common;

import android.view.View;

import com.alralin.ui.upi.UPICollectFragment;

public final class UpiCollectClickListener implements View.OnClickListener {
    public final UPICollectFragment fragment;

    public UpiCollectClickListener(UPICollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UPICollectFragment.handleClick(this.fragment);
    }
}
