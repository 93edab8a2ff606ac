package com.instabug.library.internal.filestore;

/**
 * This interface is used to indicate that classes can select a single file so we can act upon it.
 */
public interface FileSelector extends FileOperation {}
