/*
 * Storage for media entries keyed by id, with progress in seconds and a last-modified time in
 * milliseconds.
 */
package app;

import java.util.List;

public interface MediaItemStore {

    public void save(final String mediaItemId, final Integer progressSeconds, final Long lastModifiedMs);

    public MediaItemEntry get(String mediaItemId);

    public List<MediaItemEntry> load(List<String> mediaItemIds);

    public void delete(final MediaItemEntry... mediaBrowser);
}
