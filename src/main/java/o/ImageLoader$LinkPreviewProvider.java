package o;

/**
 * Source of link previews, returned as a deferred task.
 */
public interface ImageLoader$LinkPreviewProvider {
    unsetSystemUiFlag<LinkPreview> fetchPreview(String url);
}
