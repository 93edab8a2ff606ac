/*
 * Callback that receives a single MimeTypeFilter and returns nothing.
 */
package common;

import o.MimeTypeFilter;

public interface MimeTypeFilterConsumer {
    void accept(MimeTypeFilter filter);
}
