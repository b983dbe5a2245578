/*
 * Abstract tree node with a mutable enabled flag that starts as true.
 */
package app.tree

import com.chad.library.adapter.base.entity.node.BaseNode as TreeNode

abstract class ToggleNode(): TreeNode() {

    var enabled = true

}
