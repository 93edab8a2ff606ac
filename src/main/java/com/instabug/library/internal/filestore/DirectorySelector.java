package com.instabug.library.internal.filestore;

/**
 * This interface is used to mark a file operation as one that returns a directory as a result.
 */
public interface DirectorySelector extends FileOperation {}
