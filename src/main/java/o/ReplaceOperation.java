/*
 * Applies a JSON patch "replace" operation by resolving the parent of its path against the
 * context's root. An object parent gets the last path segment set as a key. A parent that is
 * neither an object nor an array makes the value the new root, and an array parent gets a replaced
 * or appended element.
 */
package o;

public class ReplaceOperation extends PatchOperation {
    @JsonKey(name = "value")
    public JsonTreeNode replacement;

    public ReplaceOperation(SlashPath slashPath, JsonTreeNode value) {
        this.path = slashPath;
        this.replacement = value;
    }

    @Override
    public void apply(PatchContext context) {
        JsonTreeNode parent = this.path.getParent().resolve(context.getRoot());
        if (parent.isObject()) {
            parent.asObject().put(this.path.getLastSegment(), this.replacement);
        } else if (!parent.isArray()) {
            context.setRoot(this.replacement);
        } else {
            JsonArrayNode array = parent.asArray();
            // "-" addresses the position after the last element
            int index = this.path.getLastSegment().equals("-") ? array.size() : Integer.valueOf(this.path.getLastSegment()).intValue();
            // Indexes at or past the end append, e.g. index 5 on a 3-element array adds the value
            // at position 3.
            if (index < array.size()) {
                array.set(index, this.replacement);
            } else {
                array.add(this.replacement);
            }
        }
    }

    @Override
    public String getOperationName() {
        return "replace";
    }
}
