// Stand-in for the view manager of the npm library react-native-pager-view (no Maven registry
// serves it): the same JavaScript name, props, commands and events, on AndroidX's ViewPager2.
package com.reactnativepagerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each React child is one page. JavaScript turns pages with the setPage commands and hears of the
 * selected page and of the scroll state.
 */
public class PagerViewViewManager extends ViewGroupManager<ViewPager2> {
    static final String PAGE_SELECTED = "topPageSelected";
    static final String PAGE_SCROLL_STATE_CHANGED = "topPageScrollStateChanged";

    @Override
    public String getName() {
        return "RNCViewPager";
    }

    @Override
    public ViewPager2 createViewInstance(ThemedReactContext reactContext) {
        ViewPager2 pager = new ViewPager2(reactContext);
        pager.setAdapter(new Pages());
        // Only page selection and scroll state are reported. The library also sends onPageScroll,
        // with the position and offset, while pages move; this stub never emits it.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                WritableMap event = Arguments.createMap();
                event.putInt("position", position);
                emit(pager, PAGE_SELECTED, event);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                WritableMap event = Arguments.createMap();
                event.putString("pageScrollState", state == ViewPager2.SCROLL_STATE_IDLE ? "idle"
                    : state == ViewPager2.SCROLL_STATE_DRAGGING ? "dragging" : "settling");
                emit(pager, PAGE_SCROLL_STATE_CHANGED, event);
            }
        });
        return pager;
    }

    private static void emit(ViewPager2 pager, String name, WritableMap event) {
        ((ReactContext) pager.getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(pager.getId(), name, event);
    }

    private static Pages pages(ViewPager2 pager) {
        return (Pages) pager.getAdapter();
    }

    @Override
    public void addView(ViewPager2 parent, View child, int index) {
        pages(parent).add(index, child);
    }

    @Override
    public int getChildCount(ViewPager2 parent) {
        return pages(parent).getItemCount();
    }

    @Override
    public View getChildAt(ViewPager2 parent, int index) {
        return pages(parent).views.get(index);
    }

    @Override
    public void removeViewAt(ViewPager2 parent, int index) {
        pages(parent).remove(index);
    }

    @Override
    public boolean needsCustomLayoutForChildren() {
        return true;
    }

    /**
     * The library also takes props that this stub does not handle, such as initialPage and
     * pageMargin. Here every pager starts on its first page, with no gap between pages.
     */
    @ReactProp(name = "scrollEnabled", defaultBoolean = true)
    public void setScrollEnabled(ViewPager2 pager, boolean enabled) {
        pager.setUserInputEnabled(enabled);
    }

    @ReactProp(name = "orientation")
    public void setOrientation(ViewPager2 pager, String orientation) {
        pager.setOrientation("vertical".equals(orientation) ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
    }

    @ReactProp(name = "offscreenPageLimit", defaultInt = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT)
    public void setOffscreenPageLimit(ViewPager2 pager, int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    @Override
    public void receiveCommand(ViewPager2 pager, String command, ReadableArray args) {
        switch (command) {
            case "setPage":
                pager.setCurrentItem(args.getInt(0), true);
                break;
            case "setPageWithoutAnimation":
                pager.setCurrentItem(args.getInt(0), false);
                break;
            case "setScrollEnabledImperatively":
                pager.setUserInputEnabled(args.getBoolean(0));
                break;
            default:
                throw new IllegalArgumentException("Unsupported command " + command + " for " + getName());
        }
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.<String, Object>of(
            PAGE_SELECTED, MapBuilder.of("registrationName", "onPageSelected"),
            PAGE_SCROLL_STATE_CHANGED, MapBuilder.of("registrationName", "onPageScrollStateChanged"));
    }

    /** The React children, one page each, each shown in a container of its own. */
    static final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<View> views = new ArrayList<>();

        void add(int index, View view) {
            views.add(index, view);
            notifyItemInserted(index);
        }

        void remove(int index) {
            views.remove(index);
            notifyItemRemoved(index);
        }

        @Override
        public int getItemCount() {
            return views.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout page = (FrameLayout) holder.itemView;
            View view = views.get(position);
            page.removeAllViews();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            page.addView(view);
        }
    }
}
