/*
 * Holds one filter rule read from JSON, made of six string fields plus an optional time range and
 * reference event. fromArray builds one condition per array element. Any key missing from the JSON
 * leaves its field null.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterCondition {

    public String type;
    public String key;
    public String aggregate;
    public String relation;
    public String value;
    public String operator;
    public Long timeRange;
    public String refEvent;

    public static List<FilterCondition> fromArray(JSONArray jsonArray) {
        List<FilterCondition> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                list.add(new FilterCondition(object));
            } catch (JSONException e) {
                // An element that is not a JSON object is skipped after its trace is printed, so
                // the list can be shorter than the array.
                e.printStackTrace();
            }
        }
        return list;
    }

    public FilterCondition(JSONObject object) {
        try {
            if (object.has("type")) {
                type = object.getString("type");
            }
            if (object.has("key")) {
                key = object.getString("key");
            }
            if (object.has("aggregate")) {
                aggregate = object.getString("aggregate");
            }
            if (object.has("relation")) {
                relation = object.getString("relation");
            }
            if (object.has("value")) {
                value = object.getString("value");
            }
            if (object.has("operator")) {
                operator = object.getString("operator");
            }
            if (object.has("timerange")) {
                // A value whose string form is "null" leaves timeRange null. Otherwise getLong
                // reads a number or a numeric string.
                if (!object.getString("timerange").equals("null")) {
                    timeRange = object.getLong("timerange");
                }
            }
            if (object.has("refevent")) {
                // refEvent is set only for text that is neither empty nor "null".
                if (!object.getString("refevent").equals("null") && !object.getString("refevent").isEmpty()) {
                    refEvent = object.getString("refevent");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FilterCondition(String type, String key, String aggregate, String relation, String value, String operator) {
        this.type = type;
        this.key = key;
        this.aggregate = aggregate;
        this.relation = relation;
        this.value = value;
        this.operator = operator;
    }
}
