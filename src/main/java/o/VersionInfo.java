/*
 * Fixed version map: major 0, minor 72, patch 5, prerelease null.
 */
package o;

import java.util.Map;

public class VersionInfo {
    public static final Map<String, Object> VERSION = MapUtils
        .mapOf("major", 0, "minor", 72, "patch", 5, "prerelease", null);
}
