/*
 * Removes the node the path points to: it evaluates the parent path, then deletes the named key
 * from an object or the indexed element from an array.
 */
package o;

public class RemoveAction extends PatchOperation {

    public RemoveAction(SlashPath path) {
        this.path = path;
    }

    @Override
    public void apply(JsonDocument json) {
        DocumentNode fieldThatNeedsToBeCleared =
                path.parent().evaluate(json.root());

        // A parent that is neither an object nor an array is left unchanged.
        if (fieldThatNeedsToBeCleared.isObject()) {
            fieldThatNeedsToBeCleared.asObject().remove(path.lastSegment());
        } else if (fieldThatNeedsToBeCleared.isArray()) {
            DocumentArray array = fieldThatNeedsToBeCleared.asArray();
            // "-" maps to array.size(); any other segment goes through Integer.valueOf, which
            // throws NumberFormatException if it is not numeric.
            Integer index = path.lastSegment().equals("-") ? array.size() : Integer.valueOf(path.lastSegment());
            array.remove(index.intValue());
        }
    }

    @Override
    public String getOperationName() {
        return "remove";
    }

}
