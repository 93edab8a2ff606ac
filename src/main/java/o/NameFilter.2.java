/*
 * Accepts a file only when FileNameRules.matches approves its name; the directory argument is
 * ignored.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String name) {
        return FileNameRules.matches(name);
    }
}
