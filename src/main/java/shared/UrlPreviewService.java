/*
 * One call: a url in, an Observable of its UrlPreview out.
 */
package shared;

import o.UrlPreview;
import io.reactivex.Observable;

/** Fetches the preview (title, description, image, host) of a link. */
public interface UrlPreviewService {
    Observable<UrlPreview> fetchPreview(String url);
}
