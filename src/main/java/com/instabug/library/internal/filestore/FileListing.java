package com.instabug.library.internal.filestore;

import java.util.List;

/**
 * This interface is used to indicate that a class can provide a file together with the list of its children.
 */
public interface FileListing {

    /**
     * Selectors treat this as the listed file itself and may receive null.
     */
    StorageFile getFile();

    /**
     * Selectors cast each element to StorageFile and use its name.
     */
    List getChildren();
}
