/*
 * Accepts a file by its name alone through FileNameMatcher.matches; the directory argument is
 * ignored.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return FileNameMatcher.matches(str);
    }
}
