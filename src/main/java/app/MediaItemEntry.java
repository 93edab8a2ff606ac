package app;

/**
 * A stored media item.
 */
public class MediaItemEntry {
}
