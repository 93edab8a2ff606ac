/*
 * Caches at construction whether any node reached by walking up its parent handles reports an
 * ancestor match, and returns that cached value from getAncestorMatch. The node always reports
 * itself as terminal.
 */
package o;

public class AncestorMatchingNode
        extends ChainNode
        implements ChainableNode {
    private final boolean ancestorMatch;

    public AncestorMatchingNode(ParentNode parent) {
        super(true);
        this.attachParent(parent);
        // attachParent must run first because the walk starts from the parent handle. The result
        // is computed once and is not refreshed if the chain changes later.
        this.ancestorMatch = this.computeAncestorMatch();
    }

    @Override
    public boolean getAncestorMatch() {
        return this.ancestorMatch;
    }

    // Walks up the parent chain and reports whether any ancestor matches.
    private final boolean computeAncestorMatch() {
        ParentHandle handle = this.getParentHandle();
        HandleLink link = handle instanceof ChildHandle ? (ChildHandle) handle : null;
        // Only a ChildHandle links upward. Any other handle, or null, ends the walk with false.
        if (link == null) return false;
        ChainNode node = link.getNode();
        while (node != null) {
            // The walk stops at the first ancestor whose own flag is true, so one matching
            // ancestor is enough.
            if (node.getAncestorMatch()) {
                return true;
            }
            ParentHandle parentHandle = node.getParentHandle();
            HandleLink parentLink = parentHandle instanceof ChildHandle ? (ChildHandle) parentHandle : null;
            if (parentLink == null) return false;
            node = parentLink.getNode();
        }
        return false;
    }

    @Override
    public boolean isTerminal() {
        return true;
    }
}
