/*
 * Saves a captured screen bitmap to app storage on a background thread, uploads it, and reports
 * the result on the main thread as a toast plus a finish callback. The constructor records screen
 * size, screen name and orientation, so the upload metadata matches the moment of capture. The key
 * returned by the upload is combined with the element list in a second tracking call.
 * collectElements builds that list from the live view tree, giving id, owning fragment, widget
 * flag and window position for each named view that has a size and is visible.
 */
package o;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.PlotlineWidget;

public class ScreenshotTask extends AsyncTask<Void, String, String> {
    public String filePath;
    public Bitmap bitmap;
    public Activity activity;
    public Callback callback;
    public int screenWidth;
    public int screenHeight;
    public String screenName;
    /**
     * Defaults to PORTRAIT; only a landscape configuration changes it.
     */
    public String orientation = "PORTRAIT";
    public JSONArray array;

    public interface Callback {
        void onFinished();
    }

    public ScreenshotTask(Activity activity, Callback callback, Bitmap bitmap, JSONArray elements) {
        this.activity = activity;
        this.callback = callback;
        this.array = elements;
        // The file name is fixed, so each capture overwrites the previous file.
        this.filePath = activity.getFilesDir() + "/lumcsbtjdersaxql.png";
        screenHeight = ScreenUtils.getScreenHeight(activity);
        screenWidth = ViewUtils2.getScreenWidth(activity);
        screenName = SdkState.getInstance().getScreenName();
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = "LANDSCAPE";
        }
        this.bitmap = bitmap;
    }

    /**
     * Runs on the main thread, where the toast and the finish callback are issued.
     */
    protected void onPostExecute(String result) {
        showResult(result);
    }

    @Override
    protected String doInBackground(Void... arg0) {
        return save();
    }

    /**
     * Returns the status message shown to the user. A bitmap at least as large as the screen in
     * both directions is cropped to its top-left screen-sized region; for example, 1080 by 2400
     * becomes 1080 by 2340 on a 1080 by 2340 screen. A smaller bitmap is saved as it is.
     */
    public String save() {
        if (bitmap == null) {
            return "Screenshot Capture Failed";
        }
        if (bitmap.getHeight() >= this.screenHeight && bitmap.getWidth() >= this.screenWidth) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, this.screenWidth, this.screenHeight);
        }
        File cacheFile = new File(filePath);
        try {
            FileOutputStream file = new FileOutputStream(cacheFile);
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, file);
            file.flush();
            file.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "Screenshot Save Failed";
        }
        // The returned message reflects only the local save; the outcome of the upload is not part
        // of it.
        AnalyticsTracker.uploadScreenshot(screenName, filePath, new JsonCallback() {
            @Override
            public void onJson(JSONObject response) {
                try {
                    // A response without a key is logged, and the screenshot metadata is not
                    // tracked.
                    String serverId = response.getString("key");
                    AnalyticsTracker.trackScreenshot(serverId, screenName, screenHeight, screenWidth, array, orientation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return "Screenshot Capture Successful";
    }

    /**
     * The finish callback runs before the toast, so the caller's finish action happens even if the
     * toast fails.
     */
    public void showResult(String result) {
        super.onPostExecute(result);
        callback.onFinished();
        try {
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every view under the content root. Views with no name, and views whose name contains
     * the floating-button id, are left out, so the overlay button is never recorded.
     */
    public static void collectElements(final Activity activity, final ViewListHandler handler) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        JSONArray array = new JSONArray();
        for (int i = 0; i < content.getChildCount(); i++) {
            ArrayList<View> children = collectViews(content.getChildAt(i));
            for (int j = 0; j < children.size(); j++) {
                View v = children.get(j);
                String viewId = ViewFinder.getViewName(v);
                if (viewId == null) {
                    continue;
                }
                int[] location = new int[2];
                v.getLocationInWindow(location);
                JSONObject element = new JSONObject();
                try {
                    if (viewId.contains("plotlinefloatingbutton")) {
                        continue;
                    }
                    String fragment = "";

                    // On the native platform, the owning fragment is the last visible fragment
                    // whose lookup by this id returns this exact view. Otherwise the fragment name
                    // stays empty.
                    if (SdkState.getInstance().getPlatform().equals("NATIVE")) {
                        try {
                            for (androidx.fragment.app.Fragment f: SdkState.getInstance().getFragments()) {
                                if (f instanceof androidx.navigation.fragment.NavHostFragment) {
                                    f = ((androidx.navigation.fragment.NavHostFragment) f).getChildFragmentManager().getPrimaryNavigationFragment();
                                }
                                if (f != null && f.isVisible() && f.getView() != null) {
                                    View view = ViewFinder.findView(activity, f.getView(), viewId);
                                    if (view != null && view == v) {
                                        fragment = f.getClass().getSimpleName();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    element.put("clientElementId", viewId);
                    element.put("clientFragmentId", fragment);
                } catch (Exception e) {
                    // elements that cannot be described are skipped
                    continue;
                }

                try {
                    if (v instanceof PlotlineWidget) {
                        element.put("isWidget", true);
                    } else {
                        element.put("isWidget", false);
                    }
                    JSONObject position = new JSONObject();
                    position.put("x", location[0]);
                    position.put("y", location[1]);
                    position.put("width", v.getWidth());
                    position.put("height", v.getHeight());
                    element.put("position", position);
                    // A view is added only if it has a nonzero size and accessibility reports it
                    // as visible to the user.
                    if (v.getHeight() != 0 && v.getWidth() != 0) {
                        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                        v.onInitializeAccessibilityNodeInfo(info);
                        if (info.isVisibleToUser()) {
                            info.recycle();
                            array.put(element);
                        }
                    }
                } catch (Exception e) {
                    // elements whose position cannot be recorded are skipped
                }
            }
        }
        // While ScreenMonitor is active, monitoring is started and the handler is not called from
        // here.
        if (ScreenMonitor.isActive()) {
            ScreenMonitor.start(new ScreenMonitor.Listener() {});
        } else {
            handler.onViews(array);
        }
    }
    /**
     * Flattens a view tree. A leaf yields itself; a group yields, for each child, the group
     * followed by that child's flattened views. For example, group G with leaves A and B gives [G,
     * A, G, B], and an empty group gives an empty list.
     */
    public static ArrayList<View> collectViews(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewsArrayList = new ArrayList<View>();
            viewsArrayList.add(v);
            return viewsArrayList;
        }
        ArrayList<View> result = new ArrayList<View>();
        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            viewArrayList.addAll(collectViews(child));
            result.addAll(viewArrayList);
        }
        return result;
    }
}
