package com.instabug.library.internal.filestore;

import java.util.concurrent.Future;

/**
 * This interface is used as an extension to {@link FileOperationQueue} to act upon the files
 * picked by a {@link FileListSelector}.
 */
public interface SelectorFileQueue extends FileOperationQueue {

    /**
     * Like submit, but reads only the files picked by the list selector.
     */
    Future submitSelected(JsonAggregator aggregator, FileListSelector selector);

    void clearSelected(FileListSelector selector);
}
