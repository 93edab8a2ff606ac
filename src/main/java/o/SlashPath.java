/*
 * Keeps the path segments in a mutable list that equality, hashing and printing all read, so
 * changing segments changes all three. Parsing from a string drops the first piece.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// A slash-separated path that is resolved step by step against a JSON item
public class SlashPath {
    public List<String> segments;

    public SlashPath(List<String> segments) {
        this.segments = new ArrayList<>(segments);
    }

    // segments contains the steps excluding the base, i.e the first step
    public SlashPath(String path) {
        // "/a/b" splits into "", a, b and keeps a, b; split drops trailing empty pieces, so "/"
        // yields none, and the size check avoids removing from an empty list.
        this.segments = new ArrayList<>(Arrays.asList(path.split("/")));
        if (this.segments.size() > 0)
            this.segments.remove(0);
    }

    public String lastSegment() {
        if (this.segments.size() == 0)
            return null;

        return this.segments.get(this.segments.size() - 1);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (!(o instanceof SlashPath))
            return false;

        SlashPath slashPath = (SlashPath) o;

        if (slashPath.segments.size() != this.segments.size())
            return false;

        boolean ret = true;
        // Order matters, so "/a/b" and "/b/a" differ, and hashCode uses the list hash to agree
        // with this.
        for (int i = 0; i < this.segments.size(); i++) {
            ret = ret && this.segments.get(i).equals(slashPath.segments.get(i));
        }
        return ret;
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }

    public String toString() {

        if (this.segments.size() == 0)
            return "/";

        StringBuilder builder = new StringBuilder();
        for (String segment : this.segments) {
            builder.append("/").append(segment);
        }

        return builder.toString();
    }

    public JsonItem resolve(JsonItem item) {
        JsonItem head = item;

        // Objects are entered by key and arrays by the segment parsed as an index; any other item
        // skips the step and keeps head.
        for (String s : segments) {
            if (head.isObject()) {
                head = head.asObject().get(s);
            } else if (head.isArray()) {
                int index = Integer.parseInt(s);
                head = head.asArray().get(index);
            }
        }

        return head;
    }

    /**
     * The root is its own parent; otherwise the last segment is dropped and the constructor copies
     * the sublist.
     */
    public SlashPath parent() {
        if (this.segments.size() == 0)
            return this;
        else
            return new SlashPath(this.segments.subList(0, this.segments.size() - 1));
    }
}
