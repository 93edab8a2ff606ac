/*
 * Builder interface whose setters return the builder so calls can be chained.
 */
package o;

import android.net.Uri;

public interface UriRequestBuilder
{
    UriRequestBuilder setUri(Uri uri);

    UriRequestBuilder setScrollMove(ScrollMove scrollMove);

    ScrollMove getScrollMove();
}
