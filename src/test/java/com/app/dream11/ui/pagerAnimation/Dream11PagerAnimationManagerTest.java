/*
 * Tests a React Native view manager for an intro pager, plus the analytics of an events pager.
 * showPager finds the manager named "Dream11PagerAnimation" among the app's view managers, builds
 * its view with tag 7 and makes it the activity's content. The tests then drive the view with the
 * "animate" prop through updateProperties. Analytics are read back as ShadowLog entries under the
 * tag "AnalyticsTracker", and lastEvent returns the newest one. Auto-scroll timing is checked by
 * moving the main ShadowLooper's clock by set amounts. The last test builds a DreamViewPager with
 * an EventsPagerAdapter inside a BaseActivity.
 */
package com.app.dream11.ui.pagerAnimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieCompositionFactory;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.EventCategory;
import com.app.dream11.react.ShadowNativeMaps;
import com.app.dream11.react.ShadowReactBridge;
import com.app.dream11.ui.DreamViewPager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.soloader.SoLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import o.EventsPagerAdapter;
import o.ReactPackageList;

/** The animated intro pager (B21), taken from the package list by its JavaScript name, and the events pager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReactBridge.class, ShadowNativeMaps.Readable.class, ShadowNativeMaps.Writable.class},
        instrumentedPackages = "com.facebook.react.bridge")
public class Dream11PagerAnimationManagerTest {

    // Set by showPager as a side effect and used by the tests afterwards. If no manager has the
    // expected name it stays null, and the createView call throws a NullPointerException.
    private Dream11PagerAnimationManager manager;

    /** Takes the view manager from the package list by its JavaScript name and shows its view in the activity. */
    private Dream11PagerAnimationView showPager(Activity activity) {
        SoLoader.setInTestMode();
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The module list is empty here; only the app's view managers are created, and the loop
        // keeps the one whose JavaScript name matches.
        for (ViewManager<?, ?> viewManager : new ReactPackageList(List.of(), ReactPackageList.APP_VIEW_MANAGERS).createViewManagers(reactContext)) {
            if (viewManager.getName().equals("Dream11PagerAnimation")) manager = (Dream11PagerAnimationManager) viewManager;
        }
        // The themed context wraps the activity, so the view can be set as that activity's
        // content.
        Dream11PagerAnimationView view = manager.createView(7, new ThemedReactContext(reactContext, activity), null, null, null);
        activity.setContentView(view);
        return view;
    }

    // Returns the newest analytics log message; if nothing was logged under the tag, get(-1)
    // throws IndexOutOfBoundsException.
    private static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AnalyticsTracker");
        // Later tests pass this text as the assertion message, so a failure shows the actual
        // event.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void theIntroPagerShowsItsPagesAndMovesBetweenThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dream11PagerAnimationView view = showPager(activity);

        // Clears earlier log entries so lastEvent sees only what the animate prop triggers.
        ShadowLog.clear();
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("animate", true)));

        // The intro pager has 4 pages.
        assertEquals(4, view.getBinding().loginPageSelector.getAdapter().getCount());
        assertTrue(lastEvent(), lastEvent().startsWith("Events: Carousel") && lastEvent().contains("pageLabel=welcomeScreen"));
        // Selecting page 2 must log the createTeams label with the login_selection flow style.
        view.getBinding().loginPageSelector.setCurrentItem(2);
        assertTrue(lastEvent(), lastEvent().contains("pageLabel=createTeams") && lastEvent().contains("flowStyle=login_selection"));
        // A non-null composition shows that the Lottie file named by the view model exists among
        // the assets and parses.
        assertNotNull(LottieCompositionFactory.fromAssetSync(activity, view.getVm().lottieFile()).getValue());
    }

    @Test
    public void stoppingTheIntroPagerEndsItsAutoScrollAndStartsNoOther() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dream11PagerAnimationView view = showPager(activity);

        ViewPager pager = view.getBinding().loginPageSelector;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // The auto scroll off the first page begins a fake drag 2.5 s after the start.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("animate", true)));
        // Idling to 1 ms short of 2.5 s leaves the drag unstarted; runOneTask then runs just the
        // next posted task, which starts it, so the drag is caught in progress.
        looper.idleFor(Duration.ofMillis(2499));
        looper.runOneTask();
        assertTrue(pager.isFakeDragging());
        // Turning animate off while the drag is in progress must end it at once.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("animate", false)));
        assertFalse(pager.isFakeDragging());

        // Turning animate on and then off straight away must cancel the pending start.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("animate", true)));
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("animate", false)));
        // 3000 ms is past the 2.5 s start, yet the pager stays on page 0 with no scroll, so no
        // drag began.
        looper.idleFor(Duration.ofMillis(3000));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, pager.getScrollX());
    }

    @Test
    public void aSecondIntroPagerAnimatesThoughAnEarlierOneAlreadyDoes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dream11PagerAnimationView first = showPager(activity);
        manager.updateProperties(first, new ReactStylesDiffMap(JavaOnlyMap.of("animate", true)));

        // A second view with tag 8 and its own React context, added to the same activity while the
        // first is still animating.
        Dream11PagerAnimationView second = manager.createView(8,
                new ThemedReactContext(new ReactApplicationContext(RuntimeEnvironment.getApplication()), activity), null, null, null);
        activity.addContentView(second, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        manager.updateProperties(second, new ReactStylesDiffMap(JavaOnlyMap.of("animate", true)));
        // The auto scroll off the first page, 2.5 s after the start, moves it to the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Page 1 after 2500 ms shows that the second pager's own auto-scroll ran.
        assertEquals(1, second.getBinding().loginPageSelector.getCurrentItem());
    }

    @Test
    public void theEventsPagerTracksTheSelectedPageUnderItsTitle() {
        // A BaseActivity, because setChildsContent is used below to host the pager.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DreamViewPager pager = new DreamViewPager(activity);
        // Three pages titled "Tab0" to "Tab2". Each page is a plain View added to the container
        // and returned as its own key, which is why isViewFromObject compares identity.
        pager.setAdapter(new EventsPagerAdapter() {
            @Override
            public CharSequence getEventTitle(int position) {
                return "Tab" + position;
            }

            @Override
            public EventCategory getEventCategory() {
                return EventCategory.UNCATEGORIZED;
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        activity.setChildsContent(pager);

        // Clears the log so lastEvent reflects only the page change.
        ShadowLog.clear();
        pager.setCurrentItem(1);

        // The event starts with the selected page's title "Tab1" and carries a screenName entry.
        assertTrue(lastEvent(), lastEvent().startsWith("Events: Tab1") && lastEvent().contains("screenName="));
    }
}
