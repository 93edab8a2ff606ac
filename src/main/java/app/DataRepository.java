/*
 * Data access contract over sessions, keyed entries, items and requests. The methods that take a
 * trailing callback parameter, typed to their result (an Integer count, an Outcome or a Summary),
 * still return Object. reset and getConfig have no callback.
 */
package app;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DataRepository {
    Object queryCount(Session session, ArrayList<String> keys, String query, int limit, SuspendCallback<? super Integer> continuation);

    void reset();

    Object submitParams(Map<String, String> params, SuspendCallback<? super Outcome<? extends Object>> continuation);

    Object count(Session session, ArrayList<String> keys, String query, SuspendCallback<? super Integer> continuation);

    Object submitRequest(Request request, SuspendCallback<? super Outcome<? extends Object>> continuation);

    Object loadEntries(Session session, ArrayList<String> keys);

    Config getConfig();

    Object deleteEntries(Session session, ArrayList<String> keys);

    Object loadAll();

    Object load(String key);

    Object saveItems(Session session, List<Item> items, SuspendCallback<? super Summary> continuation);
}
