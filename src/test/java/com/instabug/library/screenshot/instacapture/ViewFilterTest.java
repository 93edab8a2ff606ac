/*
 * Checks that the view filter created for type 2 matches any view whose id equals the id of a view
 * registered as private in the settings, even a different view instance. It also checks that a
 * type with no filter gives null.
 */
package com.instabug.library.screenshot.instacapture;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.instabug.library.settings.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewFilterTest {

    private static View view(Context context, int id) {
        View view = new View(context);
        view.setId(id);
        return view;
    }

    @Test
    public void privateViewTypeMasksEveryViewSharingAPrivateViewsId() {
        Context context = RuntimeEnvironment.getApplication();
        // The private view is registered on the shared settings singleton before the filter is
        // created.
        SettingsManager.getInstance().addPrivateViews(view(context, 11));
        ViewFilter filter = ViewFilter.factory.create(2);

        // A new view with id 11 matches, though only another view with id 11 was registered; id 12
        // does not match.
        assertTrue(filter.matches(view(context, 11)));
        assertFalse(filter.matches(view(context, 12)));
        // Types with no filter give none.
        assertNull(ViewFilter.factory.create(7));
    }
}
