/*
 * Page transformer whose transformPage leaves each page untouched, so pager page changes get no
 * position-based effect.
 */
package o;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class NoOpPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float position) {

    }
}
