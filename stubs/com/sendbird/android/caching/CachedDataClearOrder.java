// Stand-in for the Sendbird Chat SDK's CachedDataClearOrder (sendbird-chat is not served): the
// order in which the local cache drops channels once it is full.
package com.sendbird.android.caching;

public enum CachedDataClearOrder {
    MESSAGE_COLLECTION_ACCESSED_AT,
    CUSTOM
}
