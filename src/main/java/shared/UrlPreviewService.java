package shared;

import o.UrlPreview;
import o.unsetSystemUiFlag;

/** Fetches the preview (title, description, image, host) of a link. */
public interface UrlPreviewService {
    unsetSystemUiFlag<UrlPreview> fetchPreview(String url);
}
