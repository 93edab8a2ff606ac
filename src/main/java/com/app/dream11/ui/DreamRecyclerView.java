/*
 * Each constructor adds one internal OnScrollListener that forwards every scroll and scroll-state
 * change to the single ScrollListener. The visible positions and the adapter's item count are
 * computed at the moment of each event. Setting a listener, in code or through the scrollListener
 * binding attribute, replaces the previous one, and null silences the events while the internal
 * listener stays in place.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView: it reports scrolls to one ScrollListener with the visible positions of its
 * linear layout manager (RecyclerView.NO_POSITION with any other layout manager).
 */
public class DreamRecyclerView extends RecyclerView {

    /**
     * Told of every scroll and every change of scroll state.
     */
    public interface ScrollListener {
        void onRecyclerScrollStateChanged(int newState, int lastPosition, int totalCount);

        void onRecyclerScrolled(int dx, int dy, int firstPosition, int lastPosition, int itemCount);
    }

    private ScrollListener scrollListener;

    public DreamRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public DreamRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DreamRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The field is read on each event, so a listener set after construction is used from the
        // next event on.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    // A state change carries no first position; for example, with the last of 20
                    // items in view, lastPosition is 19 and totalCount is 20.
                    scrollListener.onRecyclerScrollStateChanged(newState, lastVisiblePosition(), itemCount());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onRecyclerScrolled(dx, dy, firstVisiblePosition(), lastVisiblePosition(), itemCount());
                }
            }
        });
    }

    public void setScrollListener(@Nullable ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private int firstVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager and so gives real positions;
        // StaggeredGridLayoutManager, or no layout manager at all, gives NO_POSITION, which is -1.
        return layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() : NO_POSITION;
    }

    private int lastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() : NO_POSITION;
    }

    private int itemCount() {
        Adapter<?> adapter = getAdapter();
        // No adapter counts as zero items.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Lets a layout set the listener with the scrollListener attribute.
     */
    @BindingAdapter("scrollListener")
    public static void setScrollListener(DreamRecyclerView view, ScrollListener scrollListener) {
        view.setScrollListener(scrollListener);
    }
}
