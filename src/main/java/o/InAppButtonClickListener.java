/*
 * Single-method callback handed a HashMap of string properties when a button is clicked.
 */
package o;

import java.util.HashMap;

public interface InAppButtonClickListener {
    void onInAppButtonClick(HashMap<String, String> properties);
}
