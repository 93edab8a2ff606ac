/*
 * Exercises the paging list through real Robolectric layout passes. A five-row adapter is wrapped
 * with a trailing loading row tied to a PaginationVM, and the listener counts next-page requests
 * in a one-slot array that the lambda can change. The list is measured at a fixed 1080 by 20000
 * pixels so that all six rows lay out in one pass, which puts the end within the threshold of 2
 * rows.
 */
package com.app.dream11.core.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dream11.chat.ui.PaginationVM;
import com.garmeza.androidhelpers.adapters.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.PaginationBinding;

/** The chat list's paging: the next page is asked for near the end, only while paging is on. */
@RunWith(RobolectricTestRunner.class)
public class PaginationRecyclerViewTest {
    @Test
    public void asksForTheNextPageOnlyWhileEnabledAndShowsTheLoadingRowAfterTheRows() {
        Context context = RuntimeEnvironment.getApplication();
        PaginationRecyclerView list = new PaginationRecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        int[] requests = {0};
        list.setPaginationRecyclerViewListener(() -> requests[0]++);
        PaginationVM paginationVM = new PaginationVM();
        list.setPaginatedAdapter(rows(5), paginationVM);
        list.setPaginationThreshold(2);

        // With paging off, the wrapper still adds its loading row, so 5 rows plus 1 gives 6, yet
        // the layout fires no request.
        PaginationRecyclerView.setPagination(list, false);
        layout(list);
        assertEquals(0, requests[0]);
        assertEquals(6, list.getAdapter().getItemCount());

        // After paging is turned on, a fresh layout following the data change finds the end within
        // reach and asks exactly once.
        PaginationRecyclerView.setPagination(list, true);
        list.getAdapter().notifyDataSetChanged();
        layout(list);
        assertEquals(1, requests[0]);

        // Position 5, just past the five rows, holds the loading row, and its binding is the
        // PaginationBinding.
        PaginationBinding footer = (PaginationBinding)
                ((BaseAdapter.ViewHolder) list.findViewHolderForAdapterPosition(5)).getBinding();
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        // Data binding applies changes later rather than at once, so executePendingBindings is
        // needed before the progress bar shows as visible.
        paginationVM.setLoading(true);
        footer.executePendingBindings();
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());
    }

    /**
     * Exact measure specs followed by a layout give the list a fixed size without a parent view.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * A minimal adapter of count rows using the platform's one-line item layout; binding does
     * nothing.
     */
    private static BaseAdapter rows(int count) {
        return new BaseAdapter() {
            @Override public int getItemLayoutType(int position) { return android.R.layout.simple_list_item_1; }
            @Override public void onBindVH(ViewHolder holder, int position) { }
            @Override public int getCount() { return count; }
        };
    }
}
