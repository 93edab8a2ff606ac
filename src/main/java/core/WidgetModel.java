/*
 * Parses a widget definition from JSON on top of the shared content fields. The type is fixed to
 * "WIDGET", and widgetType then chooses which nested payload is parsed: a widget step for DEFAULT
 * or stories content for STORIES. A JSON error stops parsing, and the fields not yet set keep
 * their defaults.
 */
package core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetModel extends BaseContent {
    public String clientElementId;
    public WidgetStep widgetStep;
    public StoriesContent stories = new StoriesContent();
    public String widgetType = "DEFAULT";
    public Long timeToLive = 86400000L;

    public WidgetModel(JSONObject wnInfo) {
        super(wnInfo);
        try {
            // This overrides whatever type the base constructor set.
            this.type = "WIDGET";
            if (wnInfo.has("widgetId")) {
                this.widgetId = wnInfo.getString("widgetId");
            }
            // This key is required. If it is missing, userFilters, widgetType, timeToLive and the
            // payload keep their prior values.
            this.clientElementId = wnInfo.getString("clientElementId");
            if (wnInfo.has("userFilters")) {
                JSONArray filters = wnInfo.getJSONArray("userFilters");
                this.userFilters = UserFilter.fromJsonArray(filters);
            } else {
                this.userFilters = new ArrayList();
            }
            if (wnInfo.has("widgetType")) {
                this.widgetType = wnInfo.getString("widgetType");
            }
            if (wnInfo.has("ttl")) {
                this.timeToLive = wnInfo.getLong("ttl");
            }
            String str = this.widgetType;
            // For example, "STORIES" maps to 1, while an unknown type such as "BANNER" maps to -1,
            // matches no case, and leaves widgetStep null and stories empty.
            int enumType =
                str.equals("DEFAULT") ? 0 : (str.equals("STORIES") ? 1 : -1);
            switch (enumType) {
            case 0:
                this.widgetStep =
                    new WidgetStep(wnInfo.getJSONObject("widgetStep"));
                break;
            // For STORIES widgets, widgetStep is never assigned and stays null.
            case 1:
                this.stories = new StoriesContent(wnInfo.getJSONObject("content"));
                break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
