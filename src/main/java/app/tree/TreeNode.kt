/*
 * Abstract node base whose subclasses supply their child nodes as a list.
 */
package app.tree

abstract class TreeNode() {
    abstract val childNode:List<TreeNode>
}
