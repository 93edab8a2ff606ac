/*
 * Keeps ad definitions by id, plus a reverse index from each dependency key to the ids of the ads
 * that list it. load fills both maps from a JSON array, and removeAd takes an ad out of both, so
 * the two maps are changed together.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class AdDefinitionRegistry {
    public Map<String, AdDefinition> ads;
    // dependency key -> ids of the ads that list it
    public Map<String, Set<String>> dependents;

    public AdDefinitionRegistry() {
        this.ads = new HashMap();
        this.dependents = new HashMap();
    }

    public void removeAd(String adId) {
        // A null id or an id that is not registered makes the call do nothing.
        if (adId == null || !this.ads.containsKey(adId)) {
            return;
        }
        AdDefinition ad = this.ads.remove(adId);
        if (ad == null || ad.dependencies == null) {
            return;
        }
        for (String key : ad.dependencies) {
            if (this.dependents.containsKey(key) && this.dependents.get(key).contains(adId)) {
                // The ad has left ads; drop its id from the reverse index too.
                this.dependents.get(key).remove(adId);
            }
        }
    }

    public void load(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            // A JSONException from one element is printed and only that element is skipped; the
            // loop goes on with the next index.
            try {
                AdDefinition ad = new AdDefinition(array.getJSONObject(i));
                String id = ad.id;
                // Elements without an id, dependencies or content, or with an empty id, are left
                // out silently.
                if (id != null && ad.dependencies != null && ad.content != null && !id.equals("")) {
                    // A repeated id replaces the earlier definition in ads.
                    this.ads.put(ad.id, ad);
                    for (String key : ad.dependencies) {
                        // A key's set is created the first time any ad lists that key.
                        if (!this.dependents.containsKey(key)) {
                            this.dependents.put(key, new HashSet());
                        }
                        this.dependents.get(key).add(ad.id);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
