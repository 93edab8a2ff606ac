/*
 * Checked exception whose message appends " Doesn't exist." to the file name.
 */
package com.instabug.library.sessionreplay.monitoring;

public final class FileNotExistException extends Exception {
    public FileNotExistException(String fileName) {
        super(fileName + " Doesn't exist.");
    }
}
