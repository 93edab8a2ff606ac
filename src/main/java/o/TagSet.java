/*
 * Keeps a set of normalized tags built from an array, a comma-separated string or the default
 * list, keeping only entries found among the valid tags. Equality and hash follow the set's
 * contents. toString joins the stored tags that are in VALID_TAGS with commas.
 */
package o;

import java.util.HashSet;
import java.util.Iterator;

public class TagSet {
    private final HashSet<String> tags = new HashSet<>();

    private TagSet(String[] tags) {
        this.addValidTags(tags);
    }

    private TagSet(HashSet<String> tags) {
        this.tags.addAll(tags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a TagSet.
        if (o == null || getClass() != o.getClass()) return false;

        TagSet tagSet = (TagSet) o;

        return this.tags.equals(tagSet.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder csv = new StringBuilder();
        final Iterator<String> iterator = tags.iterator();
        while (iterator.hasNext()) {
            final String s = iterator.next();
            if (TagConstants.VALID_TAGS.contains(s)) {
                csv.append(s);
                csv.append(iterator.hasNext() ? "," : "");
            }
        }

        return csv.toString();
    }

    boolean contains(String tag) {
        return TagUtils.containsTag(tags, tag);
    }

    boolean isNotEmpty() {
        return !tags.isEmpty();
    }

    private void addValidTags(String[] tags) {
        // Null or empty input leaves the set empty; tags that are equal after normalizing collapse
        // into one entry.
        if (tags == null || tags.length <= 0) {
            // keep the internal tags empty if null is passed
        } else {
            for (String tag : tags) {
                if (TagUtils.containsTag(TagConstants.VALID_TAGS, tag))
                    this.tags.add(TagUtils.normalizeTag(tag));
            }
        }
    }

    static TagSet fromCommaSeparated(String commaSeparated) {
        // String.split drops trailing empty strings, so "a,b," gives two entries; a null string
        // throws NullPointerException.
        return new TagSet(commaSeparated.split(","));
    }

    static TagSet fromArray(String[] tags) {
        return new TagSet(tags);
    }

    static TagSet defaultTags() {
        return new TagSet(TagConstants.DEFAULT_TAGS);
    }
}
