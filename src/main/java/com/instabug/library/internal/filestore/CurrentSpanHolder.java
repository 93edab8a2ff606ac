/*
 * A file provider whose current span id can be set by callers.
 */
package com.instabug.library.internal.filestore;

public interface CurrentSpanHolder extends FileProvider2 {

    void setCurrentSpanId(String spanId);
}
