/*
 * Abstract tree node that keeps its children in a list created on first add. Through the
 * overridable onAdded and onRemoved hooks, it tells each child which parent attached or detached
 * it.
 */
package app;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class DependencyNode {
    int pendingCount = 0;
    int resolvedCount = 0;
    protected int resolvedValue = -1;
    List<DependencyNode> children;

    DependencyNode() {
    }

    public void onResolved() {
    }

    public void onAdded(DependencyNode dependency) {
    }

    public void onRemoved(DependencyNode dependency) {
    }

    public final void addChild(DependencyNode node) {
        if (children == null) {
            children = new ArrayList<>(1);
        }
        TypeIntrinsics.asMutableList(children).add(node);
        node.onAdded(this);
    }

    /**
     * Returns without calling onRemoved if no child was ever added. Otherwise onRemoved runs
     * before removal, even when the node is not in the list.
     */
    public final void removeChild(DependencyNode node) {
        if (children == null) {
            return;
        }
        node.onRemoved(this);
        children.remove(node);
    }

    abstract public String name();

    public String toDebugString() {
        String childrenInfo = "";
        if (children != null && children.size() > 0) {
            for (DependencyNode child:children) {
                childrenInfo += " " + child.resolvedValue;
            }
        }
        return name() + (childrenInfo.length() > 0 ? " children: " + childrenInfo : "");
    }
}
