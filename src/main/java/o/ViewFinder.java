/*
 * Names Android views, finds them again by name and forwards analytics events. getViewName picks a
 * name from a string tag, a native-id tag under React Native, a resource entry name or a content
 * description prefixed with CD_. findView reverses that through the same sources in a similar
 * order. The native-id tag key is resolved once and cached in viewTagId, which both directions
 * share. The JSON helpers turn arrays into Java collections.
 */
package o;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewFinder {
    /**
     * Resource id of the native-id tag key, resolved on first use by getNativeTag and set to 0 if
     * resolving throws.
     */
    public static Integer viewTagId;

    /**
     * Entries that cannot be read as strings are logged and skipped, so the list can be shorter
     * than the array; a null array gives an empty list.
     */
    public static List<String> toStringList(JSONArray jsonArray) {
        List<String> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Works like toStringList, but duplicates collapse and order is not kept.
     */
    public static Set<String> toStringSet(JSONArray jsonArray) {
        Set<String> set = new HashSet<>();
        if (jsonArray == null)
            return set;

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                set.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return set;
    }

    /**
     * Entries that are not objects are logged and left out; a null array gives an empty list.
     */
    public static ArrayList<JSONObject> toJsonObjectList(JSONArray jsonArray) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static String getViewName(View v) {
        if (v == null) {
            return null;
        }
        // Under React Native a string tag wins, else the native-id tag; this branch never falls
        // back to resource names or content descriptions.
        if (SdkManager.getInstance().getFramework() != null && SdkManager.getInstance().getFramework().equals("REACT_NATIVE")) {
            String viewName;
            if (v.getTag() != null && v.getTag() instanceof String) {
                viewName = v.getTag().toString();
            } else {
                viewName = getNativeTag(v);
            }
            return viewName;
        } else if (v.getTag() != null && v.getTag() instanceof String) {
            return v.getTag().toString();
        } else if (v.getId() != View.NO_ID) {
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when there is no string tag and the view has no id or its entry name lookup
        // threw; only bottom-navigation items and tabs get a CD_ name, so the description Home
        // gives CD_Home.
        if (v instanceof BottomNavigationItemView || v instanceof TabLayout.TabView) {
            if (v.getContentDescription() != null) {
                return "CD_" + v.getContentDescription().toString();
            }
        }
        return null;
    }

    public static String getNativeTag(View v) {
        if (viewTagId == null) {
            try {
                // The lookup and the NativeIdTracker notice run only while viewTagId is null; a
                // missing resource gives 0 and a thrown error sets 0, so neither is repeated.
                viewTagId = v.getResources().getIdentifier(
                        "view_tag_native_id", "id", v.getContext().getPackageName());
                NativeIdTracker.onNativeIdLookup();
            } catch (Exception e) {
                e.printStackTrace();
                viewTagId = 0;
            }
        }
        if (viewTagId == null) {
            return null;
        }
        Object object = v.getTag(viewTagId);
        if (object instanceof String)
            return object.toString();
        return null;
    }

    public static View findView(Activity activity, View view, String viewName) {
        if (view == null || activity == null || viewName == null)
            return null;
        try {
            // Under React Native only the string tag and the native-id tag are tried, matching
            // getViewName.
            if (SdkManager.getInstance().getFramework() != null && SdkManager.getInstance().getFramework().equals("REACT_NATIVE")) {
                View nativeView = view.findViewWithTag(viewName);
                if (nativeView != null)
                    return nativeView;
                return findViewByNativeTag(view, viewName);
            }

            View taggedView = view.findViewWithTag(viewName);
            if (taggedView != null)
                return taggedView;
            // Undoes getViewName's CD_ naming: "CD_Home" searches content descriptions for Home
            // and returns the first bottom-navigation item or tab among the matches; a bare "CD_"
            // is skipped.
            if (viewName.startsWith("CD_") && viewName.length() > 3) {
                String contentDescription = viewName.substring(3);
                ArrayList<View> views = new ArrayList<>();
                view.findViewsWithText(views, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (views.size() > 0) {
                    for (View cdView : views) {
                        if (cdView instanceof BottomNavigationItemView || cdView instanceof TabLayout.TabView) {
                            return cdView;
                        }
                    }
                }

            }

            // As a last resort the name is treated as an id resource entry name in the app
            // package.
            int id = activity.getResources().getIdentifier(viewName, "id", activity.getPackageName());
            return findViewWithId(view, id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Depth-first search that returns a view with the id only if accessibility reports it visible
     * to the user; a hidden match is passed over and its children are still searched.
     */
    public static View findViewWithId(View view, int id) {

        if (view.getId() == id) {
            boolean visible = false;
            try {
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                view.onInitializeAccessibilityNodeInfo(info);
                visible = info.isVisibleToUser();
                info.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (visible)
                return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findViewWithId(group.getChildAt(i), id);
                if (v != null)
                    return v;
            }
        }
        return null;
    }

    /**
     * Depth-first, parent before children, returning the first view whose native-id tag equals
     * tag.
     */
    public static View findViewByNativeTag(View view, String tag) {

        String nativeTag = getNativeTag(view);
        if (nativeTag != null && nativeTag.equals(tag))
            return view;

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = findViewByNativeTag(group.getChildAt(i), tag);
                if (v != null)
                    return v;
            }
        }
        return null;
    }

    /**
     * Records the event with SdkManager, then, if an event listener is set, adds timestamp in
     * whole seconds (12,345 ms gives 12) and the user id to metadata, copies every internal key
     * over it, replacing clashes, and notifies the listener. A null metadata is replaced by a new
     * object only for the listener; a non-null one is changed in place.
     */
    public static void logEvent(String eventName, JSONObject metadata, JSONObject internalMetadata) {
        SdkManager.recordEvent(eventName, metadata);
        if (SdkManager.getInstance().getEventListener() != null) {
            try {

                long timeSeconds = System.currentTimeMillis() / 1000;
                if (metadata == null)
                    metadata = new JSONObject();

                metadata.put("timestamp", timeSeconds);
                metadata.put("userId", SdkManager.getInstance().getUser().getId());
                if (internalMetadata != null) {
                    Iterator<String> iter = internalMetadata.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        metadata.put(key, internalMetadata.get(key));
                    }
                }

                SdkManager.getInstance().getEventListener().onEvent(eventName, metadata);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
