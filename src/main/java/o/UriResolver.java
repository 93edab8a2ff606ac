/*
 * Resolves a possibly relative URI reference against a base URI by slicing strings, and can parse
 * the result into an android Uri. parseParts finds in each string the scheme colon, the end of
 * scheme and authority, the query start and the fragment start. resolveString uses those indices
 * to choose which prefix of the base to keep, then appends the reference. It passes the merged
 * path range to removeDotSegments, which edits the builder in place.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;

public final class UriResolver {
    public static Uri resolve(String baseUri, String uriReference) {
        return Uri.parse(resolveString(baseUri, uriReference));
    }

    public static String resolveString(String baseUri, String uriReference) {
        // Null inputs become empty strings. An empty reference then takes the referenceParts[3] ==
        // 0 branch and yields the base up to its fragment.
        String baseUri2 = baseUri == null ? "" : baseUri;
        String uriReference2 = uriReference == null ? "" : uriReference;
        StringBuilder builder = new StringBuilder();
        int[] referenceParts = parseParts(uriReference2);
        // A reference with its own scheme is already absolute, so only its path range is
        // normalised.
        if (referenceParts[0] != -1) {
            return removeDotSegments(builder.append(uriReference2), referenceParts[1], referenceParts[2]);
        }
        int[] parts = parseParts(baseUri2);
        // An empty or fragment-only reference keeps the base up to its fragment; a reference
        // starting with a query keeps the base up to its query.
        if (referenceParts[3] == 0) {
            return builder.append(baseUri2, 0, parts[3]).append(uriReference2).toString();
        } else if (referenceParts[2] == 0) {
            return builder.append(baseUri2, 0, parts[2]).append(uriReference2).toString();
        } else if (referenceParts[1] != 0) {
            // A non-zero end index means the reference starts with //. The base contributes only
            // up to and including its scheme colon, and the dot-removal range shifts by that
            // prefix length.
            int baseSlash = parts[0] + 1;
            return removeDotSegments(builder.append(baseUri2, 0, baseSlash).append(uriReference2), baseSlash + referenceParts[1], referenceParts[2] + baseSlash);
        } else if (uriReference2.charAt(referenceParts[1]) == '/') {
            return removeDotSegments(builder.append(baseUri2, 0, parts[1]).append(uriReference2), parts[1], parts[1] + referenceParts[2]);
        } else {
            // A base with an authority but an empty path gets a / inserted before the relative
            // reference.
            if (parts[0] + 2 < parts[1] && parts[1] == parts[2]) {
                return removeDotSegments(builder.append(baseUri2, 0, parts[1]).append('/').append(uriReference2), parts[1], referenceParts[2] + 1 + parts[1]);
            }
            int lastSlash = baseUri2.lastIndexOf('/', parts[2] - 1);
            int baseLimit = lastSlash == -1 ? parts[1] : lastSlash + 1;
            return removeDotSegments(builder.append(baseUri2, 0, baseLimit).append(uriReference2), parts[1], baseLimit + referenceParts[2]);
        }
    }

    private static String removeDotSegments(StringBuilder builder, int offset, int limit) {
        if (offset >= limit) {
            return builder.toString();
        }
        if (builder.charAt(offset) == '/') {
            offset++;
        }
        int segmentStart = offset;
        int i = offset;
        while (i <= limit) {
            // segmentEnd is -1 inside a segment, the index just past a /, or limit at the end; the
            // end case lets a trailing dot segment without a slash be removed too.
            int segmentEnd = i == limit ? i : builder.charAt(i) != '/' ? -1 : i + 1;
            if (segmentEnd == -1) {
                i++;
            } else {
                int segmentStartPlus1 = segmentStart + 1;
                if (i == segmentStartPlus1 && builder.charAt(segmentStart) == '.') {
                    builder.delete(segmentStart, segmentEnd);
                    limit -= segmentEnd - segmentStart;
                    i = segmentStart;
                } else if (i == segmentStart + 2 && builder.charAt(segmentStart) == '.' && builder.charAt(segmentStartPlus1) == '.') {
                    int lastSlash = builder.lastIndexOf("/", segmentStart - 2) + 1;
                    int removeFrom = lastSlash > offset ? lastSlash : offset;
                    builder.delete(removeFrom, segmentEnd);
                    limit -= segmentEnd - removeFrom;
                    i = lastSlash;
                } else {
                    i++;
                }
                segmentStart = i;
            }
        }
        return builder.toString();
    }

    /**
     * Returns scheme colon or -1, end of scheme and authority, query start and fragment start,
     * each clamped so it never passes the next. An empty string gives -1,0,0,0.
     */
    private static int[] parseParts(String base) {
        int[] indices = new int[4];
        if (TextUtils.isEmpty(base)) {
            indices[0] = -1;
            return indices;
        }
        int length = base.length();
        int fragmentIndex = base.indexOf(35);
        if (fragmentIndex != -1) {
            length = fragmentIndex;
        }
        int queryIndex = base.indexOf(63);
        if (queryIndex == -1 || queryIndex > length) {
            queryIndex = length;
        }
        int pathIndex = base.indexOf(47);
        if (pathIndex == -1 || pathIndex > queryIndex) {
            pathIndex = queryIndex;
        }
        int colonIndex = base.indexOf(58);
        // A colon after the first path slash belongs to the path, not to a scheme.
        int schemeIndex = colonIndex > pathIndex ? -1 : colonIndex;
        int schemeEndIndex = schemeIndex;
        // Without // after the colon, the prefix ends just past the colon, which is index 0 when
        // there is no scheme; with //, it runs to the next / or to the query start.
        if (!(schemeIndex + 2 < queryIndex && base.charAt(schemeIndex + 1) == '/' && base.charAt(schemeIndex + 2) == '/')) {
            schemeEndIndex++;
        } else {
            int nextSlash = base.indexOf(47, schemeIndex + 3);
            if (nextSlash != -1 && nextSlash <= queryIndex) {
                schemeEndIndex = nextSlash;
            } else {
                schemeEndIndex = queryIndex;
            }
        }
        indices[0] = schemeIndex;
        indices[1] = schemeEndIndex;
        indices[2] = queryIndex;
        indices[3] = length;
        return indices;
    }
}
