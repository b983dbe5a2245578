/*
 * Lets an object hand back a tree node when asked.
 */
package app.tree

import com.chad.library.adapter.base.entity.node.BaseNode as TreeNode

interface NodeProvider {
    fun getNode():TreeNode
}
