/*
 * Builds two indexes from a JSON array of purposes: each purpose by its id, and for each key the
 * set of ids of purposes that list it.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class withAdResumePositionUs {
    public Map<String, withAvailableAdUri> purposesById = new HashMap<String, withAvailableAdUri>();
    public Map<String, Set<String>> purposeIdsByKey = new HashMap<>();


    public void load(JSONArray jsonArray){
        // Adds to the existing maps rather than replacing them, so calling load twice merges both
        // arrays.
        for(int i = 0; i< jsonArray.length(); i++){
            try {
                withAvailableAdUri purpose = new withAvailableAdUri(jsonArray.getJSONObject(i));
                // Entries with a null id, keys or name, or an empty id, are skipped; a later entry
                // with an id already seen replaces the earlier one in purposesById, while the
                // earlier one's keys still point at that id.
                if(purpose.id != null && purpose.keys != null && purpose.name!=null && !purpose.id.equals("")) {
                    purposesById.put(purpose.id, purpose);
                    for(String key: purpose.keys){
                        // A key's set is created the first time the key appears; duplicate ids for
                        // a key collapse in the set.
                        if(!purposeIdsByKey.containsKey(key)){
                            purposeIdsByKey.put(key, new HashSet<>());
                        }
                        purposeIdsByKey.get(key).add(purpose.id);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
