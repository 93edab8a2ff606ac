package com.instabug.library.internal.filestore;

import org.json.JSONObject;

/**
 * This interface is used to indicate that a class can be serialized to a JSON object.
 * It is used in {@link OverwriteFileOperation}
 */
public interface JsonConvertible {

    /**
     * May return null; OverwriteFileOperation then writes no bytes.
     */
    JSONObject toJson();
}
