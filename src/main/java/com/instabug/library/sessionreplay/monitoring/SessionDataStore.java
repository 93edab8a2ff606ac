/*
 * Combines selector-based file queue operations with file store dispatching in a single type.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.FileStoreDispatcher;
import com.instabug.library.internal.filestore.SelectorFileQueue;

public interface SessionDataStore extends SelectorFileQueue, FileStoreDispatcher {
}
