/*
 * Exposes the app's styleable attribute arrays under one holder, so the custom views read them
 * from here.
 */
package util;

import com.app.dream11Pro.R;

/**
 * The app's resource table under the name the custom views read their attributes from: each
 * styleable is the one linked from res/values/binding.xml, so its indices follow the attributes'
 * order there.
 */
public final class ResourceTable {
    private ResourceTable() {
    }

    public static final class Styleable {
        /**
         * Each field refers to the same array as R.styleable, not a copy, so attribute indices
         * from R apply unchanged.
         */
        public static final int[] CustomTextView = R.styleable.CustomTextView;
        public static final int[] CustomStrikeTextView = R.styleable.CustomStrikeTextView;
        public static final int[] CustomButton = R.styleable.CustomButton;
        public static final int[] CustomEditTextView = R.styleable.CustomEditTextView;
        public static final int[] CustomTextInputEditText = R.styleable.CustomTextInputEditText;
        public static final int[] CustomTabLayout = R.styleable.CustomTabLayout;
        public static final int[] CircularTextView = R.styleable.CircularTextView;

        private Styleable() {
        }
    }
}
