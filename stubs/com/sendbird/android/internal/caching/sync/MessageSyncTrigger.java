// Stand-in for the chat SDK's message-sync trigger (what started a sync of the local cache), which
// no registry here serves. The in-memory chat service keeps no local cache and no file names a
// trigger, so none is listed.
package com.sendbird.android.internal.caching.sync;

public enum MessageSyncTrigger {
}
