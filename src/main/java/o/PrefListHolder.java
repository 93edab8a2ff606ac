package o;

import common.JsonField;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON-mapped holder; the list starts empty, not null, when the key is missing.
 */
public class PrefListHolder {

    @JsonField(value = "prefList")
    private List<PrefItem> prefList = new ArrayList<>();

    public List<PrefItem> getPrefList() {
        return prefList;
    }

}
