/*
 * Delivers a finished result to ResultScreen.showResult together with the screen, layout and
 * scroll view captured when the callback was built.
 */
package app;

import android.widget.LinearLayout;

import java.util.List;

public final class ShowResultCallback implements ResultCallback {
    public final androidx.core.widget.NestedScrollView scrollView;
    public final LinearLayout layout;
    public final ResultScreen screen;

    public ShowResultCallback(ResultScreen screen, LinearLayout linearLayout, androidx.core.widget.NestedScrollView nestedScrollView) {
        this.screen = screen;
        this.layout = linearLayout;
        this.scrollView = nestedScrollView;
    }

    @Override
    public final void onResult(String str, Integer num, Boolean bool, List list) {
        // The string argument is not passed on; only the number, flag and list reach showResult.
        ResultScreen.showResult(this.screen, this.layout, this.scrollView, num, bool, list);
    }
}
