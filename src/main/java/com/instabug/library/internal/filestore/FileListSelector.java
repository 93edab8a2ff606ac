package com.instabug.library.internal.filestore;

/**
 * This interface is used to indicate that a class can act upon a list of files.
 * It is used to configure {@link MultiSpanExecutor}
 */
public interface FileListSelector extends FileOperation {}
