/*
 * Declares a store of isActionViewExpanded records. The records can be listed, cleared, looked up
 * by id, id range, key, tag or search value, unlinked by key and tag, and mapped to their ids.
 */
package o;

import java.util.List;

public interface ExpandedActionRepository {
    List<isActionViewExpanded> getAll();

    void clear();

    List<Long> toIds(List<isActionViewExpanded> resources);
    
    List<isActionViewExpanded> findById(long id);
    
    List<isActionViewExpanded> findInRange(long min, long max);

    List<isActionViewExpanded> findByKey(String key);

    List<isActionViewExpanded> findByTag(String tag);

    void unlink(String key, String tag);

    List<isActionViewExpanded> search(String value);
}
