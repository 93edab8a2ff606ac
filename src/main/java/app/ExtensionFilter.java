/*
 * Filename filter that ignores the directory and decides only by name, via NameMatcher.
 */
package app;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilter implements FilenameFilter {
    @Override
    public final boolean accept(final File file, final String name) {
        return NameMatcher.accepts(name);
    }
}
