/*
 * Forwards a click to the static values method on the presenter type, passing the stored presenter
 * and footer; the clicked view is ignored.
 */
package o;

import android.view.View;

public final class FooterClickListener implements View.OnClickListener {
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a.valueOf presenter;
    public final com.fentavio.storyly.storylypresenter.storylyfooter.a footer;

    public FooterClickListener(com.fentavio.storyly.storylypresenter.storylyfooter.a.valueOf presenter, com.fentavio.storyly.storylypresenter.storylyfooter.a footer) {
        super();
        this.presenter = presenter;
        this.footer = footer;
    }

    @Override
    public final void onClick(View view) {
        com.fentavio.storyly.storylypresenter.storylyfooter.a.valueOf.values(this.presenter, this.footer);
    }
}
