/*
 * Tests DreamListManager, a React view manager that drives a RecyclerView. JsEvents is both the
 * React context and a record of events sent to JavaScript; js.next(name) returns the next recorded
 * event with that name. showList sets props the way JavaScript would: row height 300, a pool of 2
 * cells, partial visibility, two cells and three data rows. It then commits the update and lays
 * the list out 500 pixels wide at the given height.
 */
package com.garmeza.react.dreamlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.react.JsEvents;
import com.app.dream11.react.ShadowArguments;
import com.app.dream11.react.ShadowReactBridge;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowArguments.class, ShadowReactBridge.class}, instrumentedPackages = "com.facebook.react.bridge")
public class DreamListManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final JsEvents js = new JsEvents(app);
    private final ThemedReactContext themed = new ThemedReactContext(js, app);
    // A single manager shared by the lists made in one test, which is what the later-list test
    // relies on.
    private final DreamListManager manager = new DreamListManager(js);

    /** JavaScript's side of a list: the props, a pool of cells, the data, then a layout of the given height. */
    private RecyclerView showList(int height) {
        RecyclerView list = manager.createViewInstance(themed);
        manager.setRowHeight(list, 300f);
        manager.setPoolSize(list, 2);
        manager.setVisibility(list, "partial");
        manager.addView(list, new DreamListCell(themed), 0);
        manager.addView(list, new DreamListCell(themed), 1);
        manager.setData(list, JavaOnlyArray.of(JavaOnlyMap.of("name", "A"), JavaOnlyMap.of("name", "B"), JavaOnlyMap.of("name", "C")));
        // Commits the props set above; without this call the list isn't set up from them.
        manager.onAfterUpdateTransaction(list);
        // With 300-pixel rows, a height of 400 shows rows 0 (0–300) and 1 (300–400), which fits
        // the two pooled cells. A height of 700 also reaches row 2 (600–700), and that third row
        // has no cell.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, height);
        return list;
    }

    @Test
    public void theListBindsItsPooledCellsToRowsAndReportsWhatIsVisible() throws Exception {
        RecyclerView list = showList(400);

        assertEquals(3, list.getAdapter().getItemCount());
        // Cells are bound to rows 0 and 1 in order.
        assertEquals(0, js.next("onBindIndex").getInt("index"));
        assertEquals(1, js.next("onBindIndex").getInt("index"));
        ReadableMap visible = js.next("visibilityRange");
        assertEquals(0, visible.getInt("start"));
        // The visible range is reported as start 0 and end 1, the two rows shown at height 400.
        assertEquals(1, visible.getInt("end"));
    }

    @Test
    public void aListMadeLaterLeavesTheFirstListItsOwnRows() {
        RecyclerView first = showList(400);
        // A second list made by the same manager, which is never used; the first list must not
        // lose its rows to it.
        manager.createViewInstance(themed);
        manager.setData(first, JavaOnlyArray.of(JavaOnlyMap.of("name", "A"), JavaOnlyMap.of("name", "B"), JavaOnlyMap.of("name", "C"), JavaOnlyMap.of("name", "D")));
        manager.onAfterUpdateTransaction(first);

        // 4 rows after the update shows the first list still takes its own data.
        assertEquals(4, first.getAdapter().getItemCount());
    }

    @Test
    public void moreRowsOnScreenThanPooledCellsIsAnError() {
        // 700 pixels needs three cells but the pool holds two, so the layout throws.
        assertThrows(IllegalStateException.class, () -> showList(700));
    }
}
