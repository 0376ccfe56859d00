/*
 * Base for tree nodes that hold a lazily created child list. addChild and removeChild update that
 * list and call the child's onParentAdded or onParentRemoved hook, passing this node as parent.
 * describe combines the subclass's label with its children's ids.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeNode {
    List<TreeNode> children;
    int pending;
    int flags;
    protected int id;

    TreeNode() {
        this.pending = 0;
        this.flags = 0;
        // An id of -1 marks a node that has not been given an id.
        this.id = -1;
    }

    public void onChanged() {
    }

    public void onParentAdded(TreeNode treeNode) {
    }

    public void onParentRemoved(TreeNode treeNode) {
    }

    public final void addChild(TreeNode child) {
        if (this.children == null) {
            // The list is created on the first add, so a childless node keeps null.
            this.children = new ArrayList(1);
        }
        kotlin.jvm.internal.TypeIntrinsics.asMutableList(this.children).add(child);
        child.onParentAdded(this);
    }

    public final void removeChild(TreeNode treeNode) {
        if (this.children != null) {
            // The hook runs before removal, even for a node that is not a child. With a null list,
            // neither the hook nor the removal happens.
            treeNode.onParentRemoved(this);
            this.children.remove(treeNode);
        }
    }

    public String describe() {
        String str = "";
        List<TreeNode> children = this.children;
        if (children != null && children.size() > 0) {
            for (TreeNode treeNode : this.children) {
                str = str + " " + treeNode.id;
            }
        }
        // Label "A" with child ids 3 and 5 gives "A children:  3 5", with two spaces because str
        // starts with one.
        return label() + (str.length() > 0 ? " children: " + str : str);
    }

    public abstract String label();
}
