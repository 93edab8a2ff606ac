/*
 * Contract for producing a LinkPreview for a URL as an Observable.
 */
package o;

import io.reactivex.Observable;

public interface ImageLoader$LinkPreviewProvider {
    Observable<LinkPreview> fetchPreview(String url);
}
