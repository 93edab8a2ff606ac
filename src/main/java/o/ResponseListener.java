/*
 * A single callback carries all four values; position, dismissed and options are boxed types, so
 * any of them may be null.
 */
package o;

import java.util.List;

/**
 * Hears a Plotline survey screen's answer: the screen's type, its position among the screens,
 * whether the screen was dismissed, and the chosen options (null when the screen has none).
 */
public interface ResponseListener {

    void onResponse(String type, Integer position, Boolean dismissed, List<String> options);
}
