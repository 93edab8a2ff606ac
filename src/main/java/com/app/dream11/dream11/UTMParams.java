/*
 * Collects the names starting with utm_ from a link's query and from a JSON object into one list
 * of name/value pairs, kept with the link and the point it was read at. The constructor reads the
 * query first and the JSON keys second. Both go through put, which removes any earlier pair of the
 * same name before appending, so each name appears once and holds the last value written. The
 * accessors then scan that list for an exact name.
 */
package com.app.dream11.dream11;

import android.net.Uri;

import com.app.dream11.utils.NameValuePair;

import common.AppsFlyerData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * The campaign (UTM) parameters the app was opened with: the utm_* parameters of the link's query,
 * then those of the link's data (a value of the data wins over the query's), with the link and
 * where it was read.
 */
public class UTMParams implements Serializable {
    private final String url;
    private final String point;
    private final List<NameValuePair> namedValuePair = new ArrayList<>();

    public UTMParams(String url, JSONObject data, String point, AppsFlyerData appsFlyerData) {
        this.url = url;
        this.point = point;
        if (url != null) {
            Uri uri = Uri.parse(url);
            // Opaque links have no query to read, and getQueryParameterNames throws
            // UnsupportedOperationException on them, so only hierarchical links are scanned.
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    if (name.startsWith("utm_")) {
                        // For a name repeated in the query, getQueryParameter gives its first
                        // value, so each name still yields only one pair.
                        put(name, uri.getQueryParameter(name));
                    }
                }
            }
        }
        if (data != null) {
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String name = keys.next();
                if (name.startsWith("utm_")) {
                    // optString stores the value's string form, so a number 5 becomes "5".
                    put(name, data.optString(name));
                }
            }
        }
    }

    private void put(String name, String value) {
        // Example: query utm_source=a, then data {"utm_source":"b"}, leaves only utm_source=b, now
        // at the end of the list.
        namedValuePair.removeIf(pair -> pair.getName().equals(name));
        namedValuePair.add(new NameValuePair(name, value));
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in the accessors.
     */
    public List<NameValuePair> getNamedValuePair() {
        return namedValuePair;
    }

    public String utmSource() {
        return getValueForName("utm_source");
    }

    public String utmCampaign() {
        return getValueForName("utm_campaign");
    }

    public String utmContent() {
        return getValueForName("utm_content");
    }

    public String utmTerm() {
        return getValueForName("utm_term");
    }

    public String utmMedium() {
        return getValueForName("utm_medium");
    }

    /** The parameter's value; null when the link had no such parameter. */
    public String getValueForName(String name) {
        // Names match exactly and case-sensitively; because put keeps names unique, the first
        // match is the only one.
        for (NameValuePair pair : namedValuePair) {
            if (pair.getName().equals(name)) {
                return pair.getValue();
            }
        }
        return null;
    }
}
