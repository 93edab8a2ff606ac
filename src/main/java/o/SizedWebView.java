/*
 * WebView that sets its own measured size on each axis, from a dp value or from a percentage of
 * the screen. Each onMeasure recomputes the size from the current display metrics and then
 * overrides the size the parent offered.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.webkit.WebView;

public class SizedWebView extends WebView {
    private int heightDPs;

    private int heightPercent;

    public final Point size = new Point();

    private int widthDPs;

    private int widthPercent;

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateSize();
        // Replaces the dimensions set by super.onMeasure, so the parent's measure specs have no
        // effect on the final size.
        setMeasuredDimension(this.size.x, this.size.y);
    }

    public void updateSize() {
        // On each axis, a nonzero dp value takes precedence over the percentage.
        if (this.widthDPs != 0) {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; e.g. 300 dp at density 2.0 gives 600 px.
            this.size.x = (int) TypedValue.applyDimension(1, (float) this.widthDPs, getResources().getDisplayMetrics());
        } else {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int i = displayMetrics.widthPixels;
            // Truncated percentage of the screen width; e.g. 1080 px at 50 percent gives 540.
            this.size.x = (int) (((float) (i * this.widthPercent)) / 100.0f);
        }
        if (this.heightDPs != 0) {
            this.size.y = (int) TypedValue.applyDimension(1, (float) this.heightDPs, getResources().getDisplayMetrics());
        } else {
            DisplayMetrics displayMetrics2 = getResources().getDisplayMetrics();
            int i2 = displayMetrics2.heightPixels;
            this.size.y = (int) (((float) (i2 * this.heightPercent)) / 100.0f);
        }
    }

    public SizedWebView(Context context, int widthDPs, int heightDPs, int widthPercent, int heightPercent) {
        super(context);
        this.widthDPs = widthDPs;
        this.heightDPs = heightDPs;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        // 2 is View.OVER_SCROLL_NEVER, and color 0 makes the background transparent.
        setOverScrollMode(2);
        setBackgroundColor(0);
        setId(188293);
    }
}
