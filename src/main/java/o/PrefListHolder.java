/*
 * Gson fills the list from the JSON key prefList; without that key it stays empty.
 */
package o;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PrefListHolder {

    @SerializedName(value = "prefList")
    private List<PrefItem> prefList = new ArrayList<>();

    public List<PrefItem> getPrefList() {
        return prefList;
    }

}
