/*
 * Click listener that, on each click, calls the static m.valueOf with the layout and presenter
 * captured at construction; the clicked view argument is ignored.
 */
package o;

import android.view.View;
import android.widget.RelativeLayout;

import com.fentavio.storyly.storylypresenter.m;

public final class LayoutClickListener implements View.OnClickListener {
    public final RelativeLayout layout;
    public final m presenter;

    public LayoutClickListener(RelativeLayout layout, m presenter) {
        this.layout = layout;
        this.presenter = presenter;
    }

    public final void onClick(View view) {
        m.valueOf(layout, presenter);
    }
}
