/*
 * Checks that the dots count attribute is clamped: an attribute of 12 set through an attribute set
 * yields ten child views, so each dot is built as one child.
 */
package com.garmeza.design.button.loadingbutton;

import static org.junit.Assert.assertEquals;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DottedLoadingViewTest {

    @Test
    public void dotCountIsCappedAtTen() {
        DottedLoadingView view = new DottedLoadingView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.dotsCount, "12").build());
        assertEquals(10, view.getChildCount());
    }
}
