/*
 * Polls the current screen for tracked elements of one session, keyed by the session id the
 * tracker was created with. The constructor hooks a scroll listener onto the tracked activity's
 * decor view so that update can record the time of the last scroll. check reruns through
 * scheduleCheck after timeoutMs on the main looper. It either reports elements through the
 * transport, whose ElementSyncCallback schedules the next run, or, while the manager is active,
 * watches the shown widget and reschedules directly. sentIds is shared with that callback so that
 * identities already handled are not listed again.
 */
package core;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public class ScrollTracker {
    /**
     * Keys of identities already handled. ElementSyncCallback fills it, and check reads it before
     * listing linked flows.
     */
    public HashSet<String> sentIds;
    public String key;
    public ViewTreeObserver.OnScrollChangedListener scrollListener;
    public boolean cancelled;
    /**
     * Starts at zero, so the first check passes the 500 ms idle test at once.
     */
    public long lastScrollTime;

    public ScrollTracker(String key) {
        this.sentIds = new HashSet<>();
        this.cancelled = false;
        this.lastScrollTime = 0L;
        this.key = key;
        // Every scroll change calls update, which pushes element collection back.
        this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                ScrollTracker.this.update();
            }
        };
        // Without a tracked activity no listener is added, so lastScrollTime changes only through
        // trackScroll.
        Activity activity = AdGroupManager.instance().getActivity();
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        }
    }

    public static HashSet<String> getSentIds(ScrollTracker tracker) {
        return tracker.sentIds;
    }

    private void checkDelayed(Context paramContext) {
        check(paramContext);
    }

    /**
     * Posts to the main looper, so the check runs on the UI thread after timeoutMs; with the
     * default of 1000 it runs about one second later. Each call posts a separate run.
     */
    public void scheduleCheck(final Context paramContext) {
        new Handler(Looper.getMainLooper()).
                postDelayed(new Runnable() {
                    public void run() {
                        checkDelayed(paramContext);
                    }
                }, AdGroupManager.instance().getTimeoutMs());
    }

    public void update() {
        this.lastScrollTime = System.currentTimeMillis();
        Logger.log();
    }

    public void setCancelled(boolean paramBoolean) {
        this.cancelled = paramBoolean;
    }

    /**
     * While initFlag is false, it only reschedules itself. It stops without rescheduling when
     * tracking is disabled, when the current id, the activity or the fragments are missing, when
     * the current id differs from key, or after cancellation.
     */
    public void check(Context paramContext) {
        if (!AdGroupManager.instance().getInitFlag().booleanValue()) {
            scheduleCheck(paramContext);
            return;
        }
        if (!AdGroupManager.instance().isTrackingEnabled()) {
            return;
        }
        String currentId = AdGroupManager.instance().getCurrentId();
        Activity activity = AdGroupManager.instance().getActivity();
        HashSet<androidx.fragment.app.Fragment> fragments = AdGroupManager.instance().getFragments();
        Logger.log();
        if ((currentId != null) && (activity != null) && (fragments != null)) {
            // A different current id means a newer session owns tracking, so this tracker ends its
            // loop.
            if (!currentId.equals(this.key)) {
                return;
            }
            // A cancelled tracker detaches its scroll listener here; a failure during removal is
            // printed.
            if (this.cancelled) {
                try {
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            ElementStore store = AdGroupManager.instance().getAdGroupIndexState();
            // The list stays empty when collection is skipped below. With lastScrollTime at
            // 10,000, a check at 10,400 (400 ms idle) collects nothing, while one at 10,600 (600
            // ms idle) collects. An empty list is still sent.
            List<ProfileIdentity> list = new ArrayList<>();
            // Elements are only collected once scrolling has been idle for more than 500 ms.
            if (!AdGroupManager.instance().isActive() && System.currentTimeMillis() - this.lastScrollTime > 500L) {
                WidgetConfig widgetConfig = store.current();
                // A current widget with no pages and an unknown element id leads to a store
                // refresh and a later retry instead of a report.
                if ((widgetConfig != null) && (widgetConfig.pageIds.size() == 0) && (!WidgetConfig.knownIds.contains(widgetConfig.elementId))) {
                    AdGroupManager.instance().getAdGroupIndexState().refresh(paramContext, null);
                    scheduleCheck(paramContext);
                    return;
                }
                // A known widget bound to the current page is reported as a marked identity, and
                // the callback answers that with a store refresh.
                if ((widgetConfig != null) && (widgetConfig.pageIds.contains(currentId)) && (WidgetConfig.knownIds.contains(widgetConfig.elementId))) {
                    ProfileIdentity profileIdentity = new ProfileIdentity(widgetConfig.elementName, currentId, widgetConfig.elementType, widgetConfig.filterValue, widgetConfig.highlight);
                    profileIdentity.setMarked(true);
                    list.add(profileIdentity);
                }
                Set<String> set = new HashSet<>();
                // Walks the element ids linked to the page, skipping PAGE flows and keys already
                // in sentIds. For example, a flow marked as sent in an earlier round is not listed
                // again.
                if (store.links.containsKey(currentId)) {
                    set = store.links.get(currentId);
                }
                if ((set != null) && (set.size() > 0)) {
                    for (String str : set) {
                        FlowConfig flowConfig = store.elements.get(str);
                        if ((flowConfig != null) && (!flowConfig.flowType.equals("PAGE"))) {
                            ProfileIdentity profileIdentity = new ProfileIdentity(flowConfig.flowId, currentId, flowConfig.clientFragmentId, flowConfig.clientElementId, flowConfig.marginFilter);
                            if (!this.sentIds.contains(profileIdentity.getKey())) {
                                list.add(profileIdentity);
                            }
                        }
                    }
                }
            } else if (AdGroupManager.instance().isActive()) {
                WidgetConfig widgetConfig = WidgetTracker.current().pendingState;
                if (widgetConfig != null) {
                    final WidgetConfig fgs = widgetConfig;
                    if (WidgetConfig.knownIds.contains(widgetConfig.elementId)) {
                        // Re-reports the shown widget when its element has moved or disappeared.
                        Dispatcher.instance().transport().fetchRects(AdGroupManager.instance().getActivity(), widgetConfig.elementType, widgetConfig.filterValue, rectFinder -> {
                            try {
                                RectF oldRect = WidgetTracker.current().pendingRect;
                                // Without a recorded rectangle there is nothing to compare
                                // against.
                                if (oldRect == null) {
                                    return;
                                }
                                RectF newRect;
                                if (rectFinder != null) {
                                    ElementOffset offset = fgs.sizeInfo;
                                    newRect = rectFinder.findRect(offset.startX, offset.startY);
                                } else {
                                    newRect = null;
                                }
                                // Equality with the recorded rectangle ends the callback. A null
                                // newRect, whether from a missing finder or from no match, counts
                                // as changed.
                                if ((newRect != null) && (newRect.equals(oldRect))) {
                                    return;
                                }
                                Logger.log();
                                // The event carries the element name and true as its sixth
                                // argument. It is sent only when the listener reports ready.
                                if (WidgetTracker.current().listener.isReady()) {
                                    WidgetTracker.current().listener.onEvent(fgs.elementName, null, null, null, null, true, false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }
            // The active state reschedules directly because nothing is sent, so no callback would
            // do it.
            if (AdGroupManager.instance().isActive()) {
                scheduleCheck(paramContext);
                return;
            }
            if (list.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (ProfileIdentity profileIdentity : list) {
                    jsonArray.put(profileIdentity.name + "," + profileIdentity.value);
                }
                Logger.log();
            }
            // Sends even an empty list; ElementSyncCallback schedules the next check from
            // onResult, which keeps the loop going.
            Dispatcher.instance().transport().send(activity, list, new ElementSyncCallback(this, store, paramContext));
        }
    }
}
