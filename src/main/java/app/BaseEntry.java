/*
 * Immutable entry whose only state is the directory flag, fixed at construction.
 */
package app;

/**
 * An entry of a file listing: a directory or a file.
 */
public class BaseEntry {
    private final boolean isDirectory;

    public BaseEntry(boolean isDirectory) {
        this.isDirectory = isDirectory;
    }

    public boolean isDirectory() {
        return this.isDirectory;
    }
}
