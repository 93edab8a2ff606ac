/*
 * A LinearLayout that fills one placement with content fetched for its element id. refresh()
 * resolves the id, from setElementId or the view's resource entry name, then either shows a debug
 * placeholder or starts a background WidgetFetchTask whose result goes to handleWidget. DEFAULT
 * responses pass through PayloadFetcher into showPayload. That builds the view on the main thread,
 * then may fetch URL values and merge them into the payload, rebuilding when anything changed.
 * STORIES responses go to showStories on the main thread. Content is attached only when the
 * response's element id equals this widget's elementId, and the static dispatchAction routes
 * actions into handleAction.
 */
package so.plotline.insights;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import internal.AnalyticsLogger;
import internal.DebugLog;
import internal.InAppResponse;
import o.ContextUtils;
import o.InAppViewBuilder;
import internal.PayloadFetcher;
import internal.Plotline;
import internal.R;
import internal.ValueFetcher;
import o.ViewUtils2;
import internal.WidgetFetchTask;
import internal.WidgetLoadCallback;
import internal.WidgetPayload;

import org.json.JSONObject;

import so.plotline.insights.FlowViews.Stories.StoriesRecyclerView;

public class PlotlineWidget extends LinearLayout {
    /**
     * Set from the response in handleWidget for DEFAULT content; handleAction logs click events
     * with it, or with "" while it is still null.
     */
    public String campaignId;
    /**
     * Fetch key for this widget and the value every response must match before its view is
     * attached; refresh fills it from the resource entry name when it is null.
     */
    public String elementId;
    /**
     * Most recently built content view; each loadView or showStories call replaces it, and the
     * layout listeners read it once layout is done.
     */
    public View contentView;

    /**
     * Constructor used for XML inflation, so it refreshes at once and the element id can come from
     * the view's android:id entry name.
     */
    public PlotlineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.plotline_view_layout, this, true);

        refresh();
    }

    /**
     * Unlike the XML constructor this one does not refresh, so nothing is fetched until
     * setElementId or refresh is called.
     */
    public PlotlineWidget(Context context) {
        super(context);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.plotline_view_layout, this, true);
    }

    public void setElementId(String id) {
        DebugLog.trace();
        this.elementId = id;
        // The id is also stored as the view tag so the widget can be found by its element id.
        setTag(id);
        refresh();
    }

    public void refresh() {
        DebugLog.trace();
        // Clears the inflated layout and any earlier content, so every refresh starts from an
        // empty widget.
        removeAllViews();

        if (elementId == null) {
            try {
                // A view without a valid id makes getResourceEntryName throw NotFoundException,
                // and the widget then stays empty.
                elementId = this.getResources().getResourceEntryName(getId());
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                return;
            }
        }

        if (elementId == null) {
            return;
        }

        final PlotlineWidget plotlineWidget = this;
        // In debug mode nothing is fetched; a labelled placeholder shows where the widget sits
        // instead.
        if (Plotline.getInstance().isDebug()) {
            final TextView textView = new TextView(getContext());
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            textView.setPadding(0, (int) ViewUtils2.dpToPx(20), 0, (int) ViewUtils2.dpToPx(20));
            textView.setText("Plotline Widget: " + elementId);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.parseColor("#e8e6f7"));
            textView.setTextColor(Color.parseColor("#6255ff"));

            addView(textView);
            ViewTreeObserver vto = textView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Remove the listener, otherwise the method will be called again.
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // at this point the layout is complete and the
                    // dimensions of the view are known.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                    // Logs the outer size including margins, for example a 1080 px wide view with
                    // 16 px margins on each side logs 1112; the cast holds because LinearLayout
                    // params extend MarginLayoutParams.
                    ViewUtils2.logSize(textView.getWidth() + params.leftMargin + params.rightMargin);
                    ViewUtils2.logSize(textView.getHeight() + params.topMargin + params.bottomMargin);
                    DebugLog.trace();
                }
            });
        } else {
            // The fetch runs on the shared thread pool; handleWidget hands all view work to the
            // main thread through loadViewOnMain and showStoriesOnMain.
            new WidgetFetchTask(getContext(), elementId, inApp -> plotlineWidget.handleWidget(inApp))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

    }

    private void handleWidget(final InAppResponse inApp) {
        // A response is used only if it carries a payload or has stories enabled; any type other
        // than DEFAULT or STORIES is ignored.
        if (inApp != null && (inApp.payload != null || inApp.stories.enabled)) {
            DebugLog.trace();
            final PlotlineWidget plotlineWidget = this;
            String type = inApp.type;
            if (type.equals("DEFAULT")) {
                final WidgetPayload payload = inApp.payload;
                // Stored before the payload fetch so click events logged later carry this
                // campaign.
                campaignId = inApp.campaignId;
                // PayloadFetcher runs the callback once the payload is ready, and only then is the
                // view shown.
                PayloadFetcher.fetch(getContext(), payload, () -> plotlineWidget.showPayload(payload, inApp));
            } else if (type.equals("STORIES")) {
                showStoriesOnMain(inApp);
            }
            return;
        }
        DebugLog.trace();
    }

    /**
     * Static, so it is shared by every widget in the process: a campaign's show event is logged
     * once even across several widgets or refreshes, and nothing here clears it.
     */
    public static final HashSet<String> shownTemplates = new HashSet<String>();

    private void showPayload(WidgetPayload payload, final InAppResponse inApp) {
        final PlotlineWidget plotlineWidget = this;
        // The view is built at once with the current properties; values from the URLs arrive later
        // and may cause a second build through mergeProperties.
        loadViewOnMain(payload);

        if (payload.urls.size() > 0) {
            ValueFetcher.execute(new ValueFetcher(payload.urls,
                    values -> plotlineWidget.mergeProperties(payload, values)));
        }

        //only send the first show event for one campaign
        if (!shownTemplates.contains(inApp.campaignId)) {
            AnalyticsLogger.logEvent(inApp.campaignId, payload.templateId, null, "show", "", false);
            shownTemplates.add(inApp.campaignId);
        }
    }


    /**
     * View building is posted to the main looper, so this can be called from the fetch callbacks
     * on any thread.
     */
    public void loadViewOnMain(final WidgetPayload payload) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loadView(payload);
            }
        });
    }

    /**
     * Copies fetched values into payload.properties and rebuilds only if at least one key was new
     * or changed; for example, properties {name: A} merged with {name: A, count: 3} adds count and
     * rebuilds once, while a merge of {name: A} alone leaves the view as it is.
     */
    private void mergeProperties(WidgetPayload payload, Map<String, String> mergeProps) {
        boolean newProps = false;
        for (String key : mergeProps.keySet()) {
            String curVal = null;
            String mergeVal = mergeProps.get(key);
            if (payload.properties.containsKey(key)) {
                curVal = payload.properties.get(key);
            }

            if (curVal == null || !curVal.equals(mergeVal)) {
                payload.properties.put(key, mergeProps.get(key));
                newProps = true;
            }
        }

        // One rebuild after the loop instead of one per changed key.
        if (newProps) {
            // should reload the payload view
            loadViewOnMain(payload);
        }
    }

    public final void showStoriesOnMain(final InAppResponse inApp) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                showStories(inApp);
            }
        });
    }

    private void showStories(InAppResponse inApp) {
        // The old content is replaced and removed even when the ids below do not match, so a
        // mismatched response leaves the widget empty.
        contentView = new StoriesRecyclerView(getContext(), inApp);
        removeAllViews();

        if (inApp.clientElementId != null
                && elementId != null
                && inApp.clientElementId.equals(elementId)) {
            addView(contentView);

            // The style padding array is read as top, right, bottom, left in dp and converted to
            // pixels, while setPadding takes left, top, right, bottom.
            int paddingTop = (int) ViewUtils2.dpToPx(inApp.stories.style.padding[0]);
            int paddingRight = (int) ViewUtils2.dpToPx(inApp.stories.style.padding[1]);
            int paddingBottom = (int) ViewUtils2.dpToPx(inApp.stories.style.padding[2]);
            int paddingLeft = (int) ViewUtils2.dpToPx(inApp.stories.style.padding[3]);
            contentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

            ViewTreeObserver vto = contentView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Remove the listener, otherwise the method will be called again.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // at this point the layout is complete and the
                    // dimensions of the view are known.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                    ViewUtils2.logSize(contentView.getWidth() + params.leftMargin + params.rightMargin);
                    ViewUtils2.logSize(contentView.getHeight() + params.topMargin + params.bottomMargin);
                    DebugLog.trace();
                }
            });
        }
    }

    /**
     * A null build returns before removeAllViews, so the widget keeps whatever it showed before;
     * the WidgetLoadCallback gets this widget and the payload.
     */
    private void loadView(WidgetPayload payload) {
        contentView = InAppViewBuilder.build(
                getContext(),
                payload,
                new WidgetLoadCallback(this, payload)
        );

        if (contentView == null) {
            return;
        }
        removeAllViews();

        // As with stories, content built for another element id is not attached and the widget is
        // left empty.
        if (payload != null
                && payload.elementId != null
                && elementId != null
                && payload.elementId.equals(elementId)) {
            addView(contentView);

            ViewTreeObserver vto = contentView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Remove the listener, otherwise the method will be called again.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // at this point the layout is complete and the
                    // dimensions of the view are known.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                    ViewUtils2.logSize(contentView.getWidth() + params.leftMargin + params.rightMargin);
                    ViewUtils2.logSize(contentView.getHeight() + params.topMargin + params.bottomMargin);
                    DebugLog.trace();
                }
            });
        }
    }

    /**
     * Every named action is first logged as a click, and the last flag is true only for END and
     * REDIRECTANDEND; names without a case below, END among them, do nothing more. Errors in any
     * branch are printed and swallowed.
     */
    private void handleAction(final WidgetPayload payload, final String actionId, final String name, final String data, final String platform) {
        final String cData = data;

        if (name != null) {
            AnalyticsLogger.logEvent(campaignId == null ? "" : campaignId, payload.templateId, null, "click", actionId,
                    name.equals("END") || name.equals("REDIRECTANDEND"));
        }

        if (name != null) {
            switch (name) {
                case "IDENTIFY_USER":
                    if (cData != null) {
                        try {
                            JSONObject json = new JSONObject(data);
                            Plotline.identify(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "REDIRECT":
                    // Redirects run only for the ANDROID platform; the data is opened as a URI
                    // with ACTION_VIEW from the activity found for this widget's context.
                    if (cData != null && platform.equals("ANDROID")) {
                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(data));
                            ContextUtils.getActivity(getContext()).startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    break;
                case "TRACK_EVENT":
                    if (cData != null) {
                        try {
                            JSONObject json = new JSONObject(data);
                            // The data must be a JSON object with eventName, and properties is
                            // optional, defaulting to an empty object; for example
                            // {"eventName":"tap","properties":{"k":1}} tracks tap with {k: 1}.
                            String eventName = json.getString("eventName");
                            JSONObject props = new JSONObject();

                            if (json.has("properties")) {
                                props = json.getJSONObject("properties");
                            }

                            Plotline.trackEvent(eventName, props);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "CALLBACK":
                    // Nothing is delivered unless a platform listener is registered; each
                    // top-level key becomes a string entry, so {"a":1} yields a map with a set to
                    // "1".
                    if (cData != null && platform.equals("ANDROID")) {
                        try {
                            JSONObject json = new JSONObject(data);
                            if (Plotline.getInstance().getPlatformListener() != null) {
                                Map<String, String> map = new HashMap<String, String>();

                                Iterator<String> iter = json.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    map.put(key, json.getString(key));
                                }

                                Plotline.getInstance().getPlatformListener().callback(map);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }

        }
    }

    // Lets widget view callbacks run an action on the given widget.
    public static void dispatchAction(PlotlineWidget widget, WidgetPayload payload, String actionId, String name,
            String data, String platform) {
        // Runs on the caller's thread, so a REDIRECT started from here needs a thread that may
        // start activities.
        widget.handleAction(payload, actionId, name, data, platform);
    }

    // Shows the stories of the response on the given widget.
    public static void displayStories(PlotlineWidget widget, InAppResponse inApp) {
        // Calls showStories directly without posting to the main looper, so it must be called on
        // the main thread because it changes the view hierarchy.
        widget.showStories(inApp);
    }
}
