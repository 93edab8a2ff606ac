package com.instabug.library.internal.filestore;

/**
 * Supplies a StorageFile on demand through a no-argument invoke.
 */
public interface FileProvider2 {

    /**
     * @return The file being provided
     */
    StorageFile invoke();

}
