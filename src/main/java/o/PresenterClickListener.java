/*
 * Click listener that ignores the clicked view and calls the static m.valueOf with the presenter
 * captured at construction.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.m;

public final class PresenterClickListener implements View.OnClickListener {
    public final m presenter;

    public PresenterClickListener(m presenter) {
        this.presenter = presenter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        m.valueOf(this.presenter);
    }
}
