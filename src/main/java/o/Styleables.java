/*
 * Re-exports two attribute arrays of the generated R class inside a nested styleable class. The
 * fields hold the same array objects as R.styleable, so an index into either gives the same
 * attribute.
 */
package o;

import com.app.dream11Pro.R;

/**
 * The app's styleables under the name the slant progress bar reads its attributes from; their
 * indices follow the attributes' order in res/values/binding.xml.
 */
public final class Styleables {
    private Styleables() {
    }

    public static final class styleable {
        public static final int[] DreamSlantProgressbar = R.styleable.DreamSlantProgressbar;
        public static final int[] DreamViewPager = R.styleable.DreamViewPager;

        private styleable() {
        }
    }
}
