/*
 * Checks that DataBinderMapperImpl.getDataBinder throws IllegalArgumentException when the root
 * view's tag names a different layout from the layout id requested.
 */
package com.app.dream11;

import android.view.LayoutInflater;
import android.view.View;

import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @Test(expected = IllegalArgumentException.class)
    public void aKnownLayoutWhoseRootCarriesAnotherLayoutsTagIsRefused() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.layout_group_leaderboard_view_all, null);
        // Data binding roots are tagged "layout/<name>_0". This tag names another layout, so the
        // mismatch branch is taken.
        root.setTag("layout/layout_status_0");
        new DataBinderMapperImpl().getDataBinder(null, root, R.layout.layout_group_leaderboard_view_all);
    }
}
