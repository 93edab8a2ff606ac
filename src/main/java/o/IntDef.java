package o;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IntDef {
    HashMap<String, enumMapping> getResults();
    void onError(List<String> errors);
    void onSuccess();
    /**
     * Success and failure have separate callbacks. Success gets the results map and failure gets a
     * Throwable.
     */
    void handle(
            addPoolingContainerListener<? super Map<String, enumMapping>, measureChildWithMargins> onSuccess,
            addPoolingContainerListener<? super Throwable, measureChildWithMargins> onError
    );
    void setResults(Map<String, enumMapping> results);
}
