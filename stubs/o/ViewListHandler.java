// Stand-in for the Plotline SDK's handler of a screen's elements (no registry here serves it): each
// element's id, fragment and position, as o.ScreenshotTask.collectElements lists them.
package o;

import org.json.JSONArray;

public interface ViewListHandler {
    void onViews(JSONArray elements);
}
