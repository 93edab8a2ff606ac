/*
 * Contract for holding string-keyed results, reporting success or a list of error strings, and
 * handling outcomes through separate callbacks for the result map and a Throwable.
 */
package o;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public interface IntDef {
    HashMap<String, enumMapping> getResults();
    void onError(List<String> errors);
    void onSuccess();
    void handle(
            addPoolingContainerListener<? super Map<String, enumMapping>, Unit> onSuccess,
            addPoolingContainerListener<? super Throwable, Unit> onError
    );
    void setResults(Map<String, enumMapping> results);
}
