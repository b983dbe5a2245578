package app.tree

/**
 * Implemented by anything that can hand back the root node of a tree.
 */
interface NodeProvider {
    fun getNode():TreeNode
}
